package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Icon item (used as an advancement icon).
public class Armament0IconItem extends Item {
	public Armament0IconItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
