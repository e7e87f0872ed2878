/*
 * Defines a mob effect that acts by target type: players receive two further short effects, while
 * for mobs m_6710_ is called with null and the result of m_21573_() is sent m_26573_().
 */
package com.lornevik.mod.illager_more.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class ConfuseEffect extends MobEffect {
    public ConfuseEffect(final MobEffectCategory category, final int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(final LivingEntity livingEntity, final int amplifier) {
        if (livingEntity instanceof Player) {
            // Both added instances last 5 with amplifier 0, whatever this effect's own amplifier
            // is.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 5, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 5, 0));
        } else {
            if (livingEntity instanceof Mob) {
                ((Mob) livingEntity).m_6710_(null);
                ((Mob) livingEntity).m_21573_().m_26573_();
            }
        }
        // The superclass handler runs after the branch for every target, player, mob or other.
        super.m_6742_(livingEntity, amplifier);
    }

    @Override
    public boolean m_6584_(final int duration, final int amplifier) {
        // Returns true for every duration and amplifier.
        return true;
    }
}
