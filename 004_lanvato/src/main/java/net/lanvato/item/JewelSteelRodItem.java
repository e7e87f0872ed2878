package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Jewel Steel Rod, a crafting material.
public class JewelSteelRodItem extends Item {
	public JewelSteelRodItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
