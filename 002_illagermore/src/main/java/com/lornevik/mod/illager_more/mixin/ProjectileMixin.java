/*
 * Hooks the start of every AbstractArrow tick through a mixin and reads the arrow's own m_36798_
 * method there. The injection is not cancellable, so the arrow's normal tick still runs after it.
 */
package com.lornevik.mod.illager_more.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class ProjectileMixin extends Projectile {


    @Shadow protected abstract boolean m_36798_();

    protected ProjectileMixin(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "tick")
    public void onTick(CallbackInfo ci){

        if (!this.m_36798_() ) {

        }
    }
}
