/*
 * Defines a short, fading animated entity. spawnAttackEffects gives it a synced TYPE and a
 * starting ALPHA. Each m_8119_ call increments LIFE_TICKS, subtracts from ALPHA from counter value
 * 5 on, and discards the entity once the counter exceeds 10. predicate turns TYPE into one of two
 * slow looping GeckoLib animations. The caster is kept as a reference plus a UUID, and on a server
 * it can be found again from the UUID.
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

public class PhantomEffects extends Entity implements IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);
    public static final EntityDataAccessor<Integer> LIFE_TICKS = SynchedEntityData.m_135353_(PhantomEffects.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(PhantomEffects.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Float> ALPHA = SynchedEntityData.m_135353_(PhantomEffects.class, EntityDataSerializers.f_135029_);
    private LivingEntity caster;
    private UUID casterUuid;
    public PhantomEffects(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Sets only ALPHA and TYPE on the new instance; positioning it, adding it to a level and
     * assigning a caster remain the caller's job.
     */
    public static PhantomEffects spawnAttackEffects(EntityType<?> entityType, Level level, int type,float alpha) {
        PhantomEffects phantomEffects= new PhantomEffects(entityType,level);
        phantomEffects.f_19804_.m_135381_(ALPHA, alpha);
        phantomEffects.f_19804_.m_135381_(TYPE,type);
        return phantomEffects;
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
        event.getController().animationSpeed = 0.15;
        // A TYPE of 1 or 2 plays phantom_1 or phantom_2 on loop; any other value, including the
        // default 0, sets no animation but still continues.
        if (f_19804_.m_135370_(TYPE) == 1) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("phantom_1", true));
        }
        else if(f_19804_.m_135370_(TYPE) == 2){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("phantom_2", true));
        }

        return PlayState.CONTINUE;
    }
    @Override
    public void m_8119_() {
        // Because this check comes before the fade and the increment, the calls see counter values
        // 0 to 11; the 12th call is the first to discard, and it still fades and increments.
        if(f_19804_.m_135370_(LIFE_TICKS)>10)
        {
            this.m_142687_(RemovalReason.DISCARDED);
        }
        // fade out during the second half of its life
        if (getLifeTick()>=5)
        {
            // Counter values 5 to 11 give seven subtractions totalling 0.84, so an alpha starting
            // at 1 ends near 0.16; there is no clamp, so an alpha starting below 0.84 ends
            // negative.
            setAlpha(getAlpha()-0.12f);
        }
        this.f_19804_.m_135381_(LIFE_TICKS,f_19804_.m_135370_(LIFE_TICKS)+1);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Any DamageSource other than the one constant compared here returns false without calling
        // super.
        return (pSource == DamageSource.f_19317_)&&super.m_6469_(pSource,pAmount) ;
    }

    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    protected void m_8097_() {
        // These are the starting values until spawnAttackEffects overwrites them: counter 0, alpha
        // 1, type 0.
        f_19804_.m_135372_(LIFE_TICKS,0);
        f_19804_.m_135372_(ALPHA,1f);
        f_19804_.m_135372_(TYPE,0);
    }

    /**
     * Neither tag method reads or writes the tag, so the counter, alpha, type and caster UUID do
     * not persist in saved data.
     */
    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    @Nullable
    public LivingEntity getCaster() {
        // The UUID is resolved only when no reference is cached and the level is a ServerLevel; if
        // no living entity is found, null is returned and the lookup is retried on the next call.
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
    public int getTypes(){
        return this.f_19804_.m_135370_(TYPE);
    }
    public float getLifeTick(){
        return this.f_19804_.m_135370_(LIFE_TICKS);
    }
    /**
     * Lowering the counter below 5 pauses the fade until it climbs back, and lowering it below 11
     * postpones the discard; setting it to 0 gives a fresh 12-call lifetime.
     */
    public void setLifeTick(int t){this.f_19804_.m_135381_(LIFE_TICKS,t);}
    public float getAlpha(){
        return this.f_19804_.m_135370_(ALPHA);
    }
    public void setAlpha(float alpha)
    {
        this.f_19804_.m_135381_(ALPHA,alpha);
    }
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
