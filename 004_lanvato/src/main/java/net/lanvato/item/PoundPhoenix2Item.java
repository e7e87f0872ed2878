/*
 * Use reads the stack held in the given hand and calls PoundPhoenix2Entity.shoot with the world,
 * the player, world.m_5822_() and the constants 1f, 5, 5. The call happens only when
 * world.m_5776_() is false; the same stack is wrapped in the result.
 */
package net.lanvato.item;

import net.lanvato.entity.PoundPhoenix2Entity;
import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Projectile item: each use fires a PoundPhoenix2Entity (power 1, damage 5, knockback 5) on the server.
public class PoundPhoenix2Item extends Item {
	public PoundPhoenix2Item() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		if (!world.m_5776_())
			PoundPhoenix2Entity.shoot(world, entity, world.m_5822_(), 1f, 5, 5);
		// The stack is not shrunk in this method; the reference read at the start goes back
		// unchanged.
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
