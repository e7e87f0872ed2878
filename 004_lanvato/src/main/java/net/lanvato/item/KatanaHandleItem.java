/*
 * Adds no behaviour: the constructor only hands Item.Properties, set through m_41491_, to Item.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Katana Handle, a crafting material.
public class KatanaHandleItem extends Item {
	public KatanaHandleItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
