package net.lanvato.procedures;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class AmbrySpearToolInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		// Negative damage repairs the stack; if it still reads as broken, it is consumed.
		if (itemstack.m_41629_(-2, new Random(), null)) {
			itemstack.m_41774_(1);
			itemstack.m_41721_(0);
		}
	}
}
