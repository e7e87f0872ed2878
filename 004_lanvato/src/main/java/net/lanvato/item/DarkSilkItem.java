/*
 * A plain item with no behavior of its own, listed in the mod's creative tab.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Dark Silk, a crafting material.
public class DarkSilkItem extends Item {
	public DarkSilkItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
