package com.lornevik.mod.illager_more.mixin;

import com.lornevik.mod.illager_more.items.KatanaItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin class: it is never instantiated, and its members are merged into Player; the constructor
 * exists only to satisfy the LivingEntity superclass.
 */
@SuppressWarnings("unused")
@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {
    
    @Shadow public abstract Inventory m_150109_();

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Parrying with a katana cancels the damage and plays a block sound
    @Inject(at = @At("HEAD"), method = "hurt", cancellable = true)
    public void hurts(DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The three excluded damage-source flags pass through untouched; any other hit while the
        // item in use is a KatanaItem is cancelled.
        if(!damageSource.m_19376_() && !damageSource.m_19372_() && !damageSource.m_146707_() && m_21211_().m_41720_() instanceof KatanaItem){
            this.m_5810_();

            // This player's parryTimes becomes 2*n+1, so consecutive parries go 0, 1, 3, 7, 15 and
            // can overflow int after about 31 parries without a reset.
            CompoundTag parry = this.getPersistentData();
            parry.m_128405_(KatanaItem.PARRY_TIMES, 1 + 2 * parry.m_128451_(KatanaItem.PARRY_TIMES));

            this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12600_, this.m_5720_(), 1.0F, 1.5F);

            // Returning false from hurt means the hit is treated as not taken, and the original
            // method body is skipped.
            cir.setReturnValue(false);
        }
    }

    // While the katana is held but not in use, the parry window counts down and resets the parry count
    @Inject(at = @At("HEAD"), method = "tick")
    public void onTick(CallbackInfo ci){

        // This runs only while some hand holds a katana that is not currently being used, so the
        // countdown pauses during a parry.
        if (this.m_21093_(stack -> stack.m_41720_() instanceof KatanaItem) && !(this.m_21211_().m_41720_() instanceof KatanaItem)) {
            
            // The counters are this player's own, kept in its persistent data.
            CompoundTag parry = this.getPersistentData();

            // Clamped at 0 so usingTick never goes negative; parryTimes resets only on the tick it
            // reaches 0.
            parry.m_128405_(KatanaItem.USING_TICK, Math.max(parry.m_128451_(KatanaItem.USING_TICK)-1, 0));

            if (parry.m_128451_(KatanaItem.USING_TICK)==0)
                parry.m_128405_(KatanaItem.PARRY_TIMES, 0);
        }
    }
}
