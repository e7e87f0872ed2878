/*
 * Defines a sword whose tier is built inline with no repair material. On every inventory tick it
 * passes its stack to AmbrySpearToolInInventoryTickProcedure, whatever slot holds it.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.lanvato.procedures.AmbrySpearToolInInventoryTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

// Ambry Spear: a damageable sword that repairs itself: every inventory tick runs AmbrySpearToolInInventoryTickProcedure.
public class AmbrySpearItem extends SwordItem {
	public AmbrySpearItem() {
		// SwordItem adds this tier's damage bonus of 6 to the 3 passed below, giving 9. With a
		// player's base 1 that makes 10 per hit, and 4 - 2.8 gives 1.2 attacks a second.
		super(new Tier() {
			public int m_6609_() {
				return 2000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 6f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 12;
			}

			// An empty ingredient, so no item repairs it in an anvil.
			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.8f, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs on client and server alike, in any slot, selected or not, since nothing here checks
		// either.
		AmbrySpearToolInInventoryTickProcedure.execute(itemstack);
	}
}
