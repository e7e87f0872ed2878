package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// Dragon Scroll, dropped by the Emerald Dragon Statue; holding one grants willpower_level_1 (advancement JSON).
public class DragonScrollItem extends Item {
	public DragonScrollItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
