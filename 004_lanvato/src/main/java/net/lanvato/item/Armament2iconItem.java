package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Icon item (used as an advancement icon and as the creative tab's icon).
public class Armament2iconItem extends Item {
	public Armament2iconItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
