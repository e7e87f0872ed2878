/*
 * A short-lived beam entity driven by the synced LIFE_TICKS counter. It plays two sounds, then
 * damages and slows living entities inside its bounding box for a fixed window, and finally
 * discards itself. The branch where f_46443_ is true only reads the counter to spawn particles.
 * The other branch applies the effects, follows an optional target and advances the counter. When
 * a caster is set, it becomes the damage source and decides which entities are spared, while
 * GeckoLib loops an idle animation throughout.
 */
package com.lornevik.mod.illager_more.entities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class VoidBeamEntity extends Entity implements IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);


    /**
     * Read on both sides, but only the branch where f_46443_ is false increments it, so the
     * particle branch sees whatever value was last synced.
     */
    public static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData.m_135353_(VoidBeamEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Caster and target are each held as a cached reference plus its UUID, and the getters rebuild
     * the reference from the UUID when only the UUID is known.
     */
    private LivingEntity caster;
    private UUID casterUuid;
    private LivingEntity target;
    private UUID targetUuid;


    public VoidBeamEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }


    /**
     * Sets speed 1.0 and the looping "idle" animation on every call and always returns CONTINUE,
     * so the controller never stops.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        AnimationController<P> controller = event.getController();
        controller.animationSpeed = 1.0D;
        controller.setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    /**
     * Each call runs one step of the beam's life. A counter of 0 plays the first sound and 5 plays
     * the second. Values 5 through 23 inclusive (19 calls) deal damage and show particles. Once
     * the counter exceeds 30 the entity is discarded, which is the 32nd call counted from 0.
     */
    @Override
    public void m_6075_() {
        Level level = this.f_19853_;
        if (level.f_46443_){
            // Spawns five particles of one type and two of another on each call in the window, all
            // with zero velocity.
            if (this.f_19804_.m_135370_(LIFE_TICKS) >= 5 && this.f_19804_.m_135370_(LIFE_TICKS) <= 23) {

                for(int i = 0; i < 5; ++i) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123810_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, 0, 0);
                }

                for(int j = 0; j < 2; ++j) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, 0, 0);
                }
            }
        }else{
            if (this.f_19804_.m_135370_(LIFE_TICKS) == 0){
                this.m_5496_(SoundEvents.f_12502_, 2.0F, 1.0F);
            }
            if (this.f_19804_.m_135370_(LIFE_TICKS) == 5) {
                this.m_5496_(SoundEvents.f_12500_, 2.0F, 1.0F);
            }
            if (this.f_19804_.m_135370_(LIFE_TICKS) >= 5 && this.f_19804_.m_135370_(LIFE_TICKS) <= 23) {
                // Every living entity overlapping the beam's box is hit on each call in the
                // window, so one standing in it throughout takes up to 19 rounds.
                for (LivingEntity livingEntity : level.m_45976_(LivingEntity.class, this.m_142469_())){
                    // With a caster present, entities for which m_7307_ against the caster is true
                    // are skipped entirely, because the branch below only runs when there is no
                    // caster.
                    if (this.getCaster() != null && !livingEntity.m_7307_(this.getCaster())){
                        // Zeroing the invulnerability timer before each hit lets the several hits
                        // below each land on the same tick instead of being absorbed as one.
                        livingEntity.f_19802_ = 0;
                        // If the normal hit is rejected, retry bypassing armor with the armor-reduced amount
                        if (!livingEntity.m_6469_(DamageSource.m_19370_(this.getCaster()), 1.5F)){
                            livingEntity.m_6469_(DamageSource.m_19370_(this.getCaster()).m_19380_(), CombatRules.m_19272_(1.5F, livingEntity.m_21230_(), (float)livingEntity.m_21133_(Attributes.f_22285_)));
                        }
                        livingEntity.f_19802_ = 0;
                        // The second and third hits have no retry, so a full round adds up to 1.5
                        // + 0.8 + 1.2 = 3.5 before any reduction.
                        livingEntity.m_6469_(DamageSource.m_19370_(this.getCaster()),0.8F);
                        livingEntity.f_19802_ = 0;
                        livingEntity.m_6469_(DamageSource.m_19370_(this.getCaster()),1.2F);
                        // After the hits, the motion is replaced with Vec3.f_82478_ and a 60-tick
                        // effect of amplifier 4 is applied, on every round.
                        livingEntity.m_20256_(Vec3.f_82478_);
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 4));
                    }else if (this.getCaster() == null){
                        // Without a caster, every entity in the box takes the same three hits and
                        // effects, with DamageSource.f_19318_ in place of a caster-attributed
                        // source.
                        livingEntity.f_19802_ = 0;
                        if (!livingEntity.m_6469_(DamageSource.f_19318_, 1.5F)){
                            livingEntity.m_6469_(DamageSource.f_19318_.m_19380_(), CombatRules.m_19272_(1.5F, livingEntity.m_21230_(), (float)livingEntity.m_21133_(Attributes.f_22285_)));
                        }
                        livingEntity.f_19802_ = 0;
                        livingEntity.m_6469_(DamageSource.f_19318_,0.8F);
                        livingEntity.f_19802_ = 0;
                        livingEntity.m_6469_(DamageSource.f_19318_,1.2F);
                        livingEntity.m_20256_(Vec3.f_82478_);
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 4));
                    }
                }
            }
            // Copies the target's position on each call, so the beam follows a moving target; with
            // no target it stays where it is.
            if (this.getTarget() != null){
                this.m_20219_(this.getTarget().m_20182_());
            }
            // The discard check comes before the increment below, and the counter still advances
            // on the call that discards.
            if (this.f_19804_.m_135370_(LIFE_TICKS) > 30){
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
            this.f_19804_.m_135381_(LIFE_TICKS,this.f_19804_.m_135370_(LIFE_TICKS)+1);
        }
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Only the exact source DamageSource.f_19317_ reaches the superclass; every other source is
     * refused and reported as not applied.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (pSource == DamageSource.f_19317_) {
            return super.m_6469_(pSource, pAmount);
        }else{
            return false;
        }
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        // Starting at 0 is what makes the first call play the opening sound.
        this.f_19804_.m_135372_(LIFE_TICKS, 0);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    /**
     * Resolves the caster lazily from its UUID, only on a ServerLevel and only if the lookup
     * yields a LivingEntity. Otherwise it returns null, and the lookup is tried again on the next
     * call.
     */
    @Nullable
    public LivingEntity getCaster() {
        if (this.caster == null && this.casterUuid != null && this.f_19853_ instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.f_19853_).m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity) {
                this.caster = (LivingEntity)entity;
            }
        }

        return this.caster;
    }

    /**
     * Sets or clears the reference and the UUID together, so the lazy lookup in the getter never
     * uses a stale UUID.
     */
    public void setCaster(@Nullable LivingEntity pOwner) {
        this.caster = pOwner;
        this.casterUuid = pOwner == null ? null : pOwner.m_142081_();
    }

    /**
     * Same lazy UUID lookup as the caster, used each call to move the beam onto the target.
     */
    @Nullable
    public LivingEntity getTarget() {
        if (this.target == null && this.targetUuid != null && this.f_19853_ instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.f_19853_).m_8791_(this.targetUuid);
            if (entity instanceof LivingEntity) {
                this.target = (LivingEntity)entity;
            }
        }

        return this.target;
    }

    public void setTarget(@Nullable LivingEntity pTarget) {
        this.target = pTarget;
        this.targetUuid = pTarget == null ? null : pTarget.m_142081_();
    }

    /**
     * Builds the spawn packet through Forge's NetworkHooks.
     */
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
