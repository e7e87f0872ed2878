/*
 * Adds no behaviour: the constructor only hands Item.Properties, set through m_41491_, to Item.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Dragon Scale, a crafting material.
public class DragonScaleItem extends Item {
	public DragonScaleItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
