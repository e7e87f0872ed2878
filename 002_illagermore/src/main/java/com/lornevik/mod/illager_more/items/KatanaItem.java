/*
 * A sword that reports the PARRY pose, returns 72000 from m_8105_, and counts its use in two
 * integers under PARRY_TIMES and USING_TICK. onItemUseFirst zeroes both counters. onUsingTick
 * raises USING_TICK once per call. Once USING_TICK exceeds 16 or PARRY_TIMES exceeds 5, it calls
 * m_5810_, passes the item and 35 to m_36335_().m_41524_, hands SoundEvents.f_12347_ to the
 * level's m_6263_ and zeroes both counters again. Separately, m_6883_ gives players three effects
 * of 10 ticks each.
 */
package com.lornevik.mod.illager_more.items;

import com.lornevik.mod.illager_more.init.ModUseAnims;
import com.lornevik.mod.illager_more.interfaces.IModItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class KatanaItem extends SwordItem implements IModItem {

	public KatanaItem(Tier tier, int attackDamageIn, float attackSpeedIn, Item.Properties builder) {
		super(tier, attackDamageIn, attackSpeedIn, builder);
	}
	// The parry counters are each user's own, kept in its persistent data under these keys.
	public static final String PARRY_TIMES = "parryTimes";
	public static final String USING_TICK = "usingTick";

	@Override
	public ModUseAnims getUsingAnimation(ItemStack itemStack) {
		return ModUseAnims.PARRY;
	}
	/**
	 * The mixins subtract m_21212_ from this 72000 and show the PARRY pose once the difference
	 * reaches 5.
	 */
	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}
	/**
	 * Calls m_6672_ for the chosen hand and hands back the same stack through m_19096_.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack itemstack = playerIn.m_21120_(handIn);
		playerIn.m_6672_(handIn);
		return InteractionResultHolder.m_19096_(itemstack);
	}

	@Override
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		if(stack.m_41720_() instanceof KatanaItem){
			// Zeroing here makes a fresh use start both counts from 0.
			context.m_43723_().getPersistentData().m_128405_(PARRY_TIMES, 0);
			context.m_43723_().getPersistentData().m_128405_(USING_TICK, 0);
		}
		return super.onItemUseFirst(stack, context);
	}

	@Override
	public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);
		if(entityIn instanceof Player player){
			// Each effect lasts 10 ticks at amplifier 0 with both flags false, so it lapses soon
			// unless this method is called again.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 10, 0, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 0, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 10, 0, false, false));
		}
	}

	@Override
	public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
		// Counters are updated only when the level's f_46443_ flag is false.
		if(player.f_19853_.f_46443_)
			return;
		CompoundTag parry = player.getPersistentData();
		// Starting from 0, calls 1 to 17 only count, raising USING_TICK to 17; the 18th call sees
		// 17 > 16 and takes this branch. The cast below requires the user to be a ServerPlayer.
		if(stack.m_41720_() instanceof KatanaItem && (parry.m_128451_(USING_TICK) > 16 || parry.m_128451_(PARRY_TIMES) > 5)){
			player.m_5810_();
			((ServerPlayer) player).m_36335_().m_41524_(stack.m_41720_(), 35);
			player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12347_, player.m_5720_(), 1.0F, 1.0F);
			parry.m_128405_(PARRY_TIMES, 0);
			parry.m_128405_(USING_TICK, 0);
			return;
		}
		super.onUsingTick(stack, player, count);
		// The count is taken after the parent's handling and restarts only through the branch
		// above or onItemUseFirst.
		parry.m_128405_(USING_TICK, parry.m_128451_(USING_TICK) + 1);
	}

}
