package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Ambry Steel Ingot, a crafting material.
public class AmbrySteelIngotItem extends Item {
	public AmbrySteelIngotItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
