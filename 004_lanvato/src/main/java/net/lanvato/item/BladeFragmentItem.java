/*
 * A plain item with no behavior of its own, listed in the mod's creative tab.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Blade Fragment, a crafting material.
public class BladeFragmentItem extends Item {
	public BladeFragmentItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
