/*
 * Defines a short-lived animated entity whose synced TYPE picks one of four looping GeckoLib
 * animations, while its rotation, thickness and size are read back through getters.
 * spawnAttackEffects only builds an instance and fills these values. Adding it to a level and
 * setting a caster are left to the caller. Each m_6075_ call raises LIFE_TICKS, discards the
 * entity once the counter passes 30, and moves it along with the caster when one is known. The
 * caster is held as a reference plus a UUID, and on a server the UUID is used to find it again.
 */
package com.lornevik.mod.illager_more.entities.effects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class AttackEffects extends Entity implements IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counter raised by one on every m_6075_ call; it lives in synced entity data, so clients see
     * the same value.
     */
    public static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData.m_135353_(AttackEffects.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(AttackEffects.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Float> THICKNESS = SynchedEntityData.m_135353_(AttackEffects.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(AttackEffects.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> Z_ROT = SynchedEntityData.m_135353_(AttackEffects.class, EntityDataSerializers.f_135029_);
    /**
     * Cached caster reference; it can be null even while casterUuid is set, and getCaster then
     * fills it in lazily.
     */
    private LivingEntity caster;
    private UUID casterUuid;
    public AttackEffects(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Creates the entity and overwrites the defaults for Z_ROT, THICKNESS, SIZE and TYPE; it does
     * not place the entity, add it to the level or set a caster.
     */
    public static AttackEffects spawnAttackEffects(EntityType<?> entityType, Level level, int type, float zRot,float thickness,float size) {
        AttackEffects attackEffects= new AttackEffects(entityType,level);
        attackEffects.f_19804_.m_135381_(Z_ROT, zRot);
        attackEffects.f_19804_.m_135381_(THICKNESS, thickness);
        attackEffects.f_19804_.m_135381_(SIZE, size);
        attackEffects.f_19804_.m_135381_(TYPE,type);
        return attackEffects;
    }
    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.3;
        // TYPE 1, 2, 3 and 4 select idle, idle2, stab and idle3, all looping; any other value,
        // including the default 0, sets no animation here, yet the controller still continues.
        if (f_19804_.m_135370_(TYPE) == 1) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        else if(f_19804_.m_135370_(TYPE) == 2){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle2", true));
        }
        else if(f_19804_.m_135370_(TYPE) == 3){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("stab", true));
        }
        else if(f_19804_.m_135370_(TYPE) == 4){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle3", true));
        }
        return PlayState.CONTINUE;
    }
    @Override
    public void m_6075_() {
        // The check runs before the increment, so with the counter starting at 0 the calls see 0
        // through 31 and the 32nd call is the first to discard; that call still moves the entity
        // and raises the counter.
        if(f_19804_.m_135370_(LIFE_TICKS)>30)
        {
            this.m_142687_(RemovalReason.DISCARDED);
        }
        if (this.getCaster()!=null)
        {
            // follow the caster's motion
            this.m_6478_(MoverType.SELF, this.getCaster().m_20184_());
        }
        this.f_19804_.m_135381_(LIFE_TICKS,f_19804_.m_135370_(LIFE_TICKS)+1);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Only the one DamageSource constant compared here is passed on to super; every other
        // source returns false without calling it.
        return (pSource == DamageSource.f_19317_)&&super.m_6469_(pSource,pAmount) ;
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        // These defaults apply until spawnAttackEffects overwrites them: counter 0, rotation 0,
        // thickness 1, type 0 and size 2.
        f_19804_.m_135372_(LIFE_TICKS,0);
        f_19804_.m_135372_(Z_ROT,0f);
        f_19804_.m_135372_(THICKNESS,1f);
        f_19804_.m_135372_(TYPE,0);
        f_19804_.m_135372_(SIZE,2f);
    }

    /**
     * Both tag methods leave the tag untouched, so neither the synced values nor the caster UUID
     * are written to saved data or read back from it.
     */
    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    @Nullable
    public LivingEntity getCaster() {
        // The UUID is looked up only when the cached reference is missing and the level is a
        // ServerLevel; if nothing is found or the result is not a LivingEntity, null is returned
        // and the lookup repeats on the next call.
        if (this.caster == null && this.casterUuid != null && this.f_19853_ instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.f_19853_).m_8791_(this.casterUuid);
            if (entity instanceof LivingEntity) {
                this.caster = (LivingEntity)entity;
            }
        }

        return this.caster;
    }
    @Override
    public boolean m_6060_() {
        return super.m_6060_();
    }
    public void setCaster(@Nullable LivingEntity pOwner) {
        this.caster = pOwner;
        this.casterUuid = pOwner == null ? null : pOwner.m_142081_();
    }
    public int getEffectType(){
        return this.f_19804_.m_135370_(TYPE);
    }
    public float getThickness(){
        return this.f_19804_.m_135370_(THICKNESS);
    }
    public float getSize(){
        return this.f_19804_.m_135370_(SIZE);
    }
    public float getZRot(){
        return this.f_19804_.m_135370_(Z_ROT);
    }
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
