package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;

// White Handle, got from the White Handle trade (WhiteHandleTradeClickProcedure).
public class WhiteHandleItem extends Item {
	public WhiteHandleItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
