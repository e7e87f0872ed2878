/*
 * An illager subclass that only supplies a fixed sound from m_7930_ and an empty m_7895_;
 * everything else comes from AbstractIllager.
 */
package com.lornevik.mod.illager_more.entities;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;

public class VoidConjurerEntity extends AbstractIllager {
    protected VoidConjurerEntity(EntityType<? extends AbstractIllager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public void m_7895_(int pWave, boolean pUnused) {

    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }
}
