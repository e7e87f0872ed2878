/*
 * Adds a right-click hook to a constant-tier sword built with 3 and -2.2f. Use lets SwordItem
 * compute its normal result, takes the stack out of that result and reads the player's x, y, z. It
 * hands them with the world and player to SunBladeRightclickedProcedure.execute and returns the
 * super result unchanged. No world.m_5776_() check guards the call, so execute runs on each call
 * of m_7203_.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.lanvato.procedures.SunBladeRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

// Sun Blade: a damageable sword; right-click runs SunBladeRightclickedProcedure.
public class SunBladeItem extends SwordItem {
	public SunBladeItem() {
		super(new Tier() {
			public int m_6609_() {
				return 3000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 8f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.2f, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The stack is read from the super result, not from the hand, so the procedure works on
		// the stack that result holds.
		ItemStack itemstack = ar.m_19095_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();

		SunBladeRightclickedProcedure.execute(world, x, y, z, entity, itemstack);
		return ar;
	}
}
