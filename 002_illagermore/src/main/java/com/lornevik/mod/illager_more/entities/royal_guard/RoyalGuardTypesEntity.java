/*
 * Contract for royal-guard illagers: implementers expose a leader, attack types and a shield
 * cooldown, and they inherit default shield handling. shieldHurt wears down the stack from
 * m_21211_ after heavy hits and clears its hand slot when m_41619_ reports true. breakShield
 * passes the attacker's canDisableShield verdict to disableShield, and hurtSound picks a sound
 * from the cooldown and the m_21254_ state.
 */
package com.lornevik.mod.illager_more.entities.royal_guard;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public interface RoyalGuardTypesEntity {
    AbstractIllager getLeader();

    boolean canBeTeamLeader();

    int getShieldCooldownTime();

    byte getLeaderAttackType();

    byte getAttackType();

    void setShieldCooldownTime(int shieldCooldownTime);

    void disableShield(boolean guaranteeDisable);

    /**
     * Both capability defaults return false, so an implementer must override them to opt in.
     */
    default boolean canUseShield() {
        return false;
    }

    default boolean isBulky() {
        return false;
    }

    default void shieldHurt(float damageAmount, LivingEntity entity) {
        ItemStack shield = entity.m_21211_();
        // Hits below 3.0 and stacks that are not a ShieldItem are ignored; otherwise the wear
        // amount i is one more than Mth.m_14143_ of the damage.
        if (shield.m_41720_() instanceof ShieldItem && damageAmount >= 3.0F) {
            int i = 1 + Mth.m_14143_(damageAmount);
            // The hand is read before the wear is applied, so the break callback and the slot
            // clearing below both act on the hand that held the stack.
            InteractionHand hand = entity.m_7655_();
            entity.m_21211_().m_41622_(i, entity, (user) -> {
                user.m_21190_(hand);
            });
            if (entity.m_21211_().m_41619_()) {
                if (hand == InteractionHand.MAIN_HAND) {
                    entity.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                } else {
                    entity.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                }
                entity.m_5810_();
                // The pitch is 0.8 plus 0.4 times a random float in [0, 1), so it falls in [0.8,
                // 1.2).
                entity.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + entity.f_19853_.f_46441_.nextFloat() * 0.4F);
            }
        }
    }

    default void breakShield(LivingEntity entity, LivingEntity attacker) {
        this.disableShield(attacker.m_21205_().canDisableShield(entity.m_21211_(), entity, attacker));

    }

    default void hurtSound(DamageSource source, LivingEntity entity, SoundEvent soundEvents) {
        // Only entities that implement this interface make any sound here, and a cooldown of
        // exactly 100 takes precedence over the m_21254_ check.
        if (entity instanceof RoyalGuardTypesEntity royalGuardTypes) {
            if (royalGuardTypes.getShieldCooldownTime() == 100) {
                entity.m_5496_(SoundEvents.f_12347_, 1.0F, 0.8F + entity.f_19853_.f_46441_.nextFloat() * 0.4F);
            } else if (entity.m_21254_()) {
                entity.m_5496_(SoundEvents.f_12346_, 1.0F, 0.8F + entity.f_19853_.f_46441_.nextFloat() * 0.4F);
            } else {
                entity.m_5496_(soundEvents, 1.0F, entity.m_6100_());
            }
        }
    }
}
