/*
 * A GeckoLib-animated bullet whose m_6884_ returns 3.9 and which lives only until f_19797_ passes
 * 4. In the m_5776_ branch it draws a trail ahead of itself on every m_8119_ call and a burst of
 * particles on each hit. Otherwise, a hit on a living entity for which the owner's m_7307_ is
 * false deals 11 projectile damage, sets the target's motion to Vec3.f_82478_ and removes the
 * bullet. Any block hit also removes it.
 */
package com.lornevik.mod.illager_more.entities.projectile;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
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

public class BulletProjectile extends AbstractHurtingProjectile implements  IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Passes the position and the dx, dy, dz direction to super, with no shooter.
     */
    public BulletProjectile(EntityType<? extends BulletProjectile> entity, double x, double y, double z, double dx, double dy, double dz, Level worldIn) {
        super(entity, x, y, z, dx, dy, dz, worldIn);
    }

    /**
     * Same, but with a shooter as owner, so targets for which the owner's m_7307_ is true are
     * spared in m_5790_.
     */
    public BulletProjectile(EntityType<? extends BulletProjectile> entity, LivingEntity shooter, double dx, double dy, double dz, Level worldIn) {
        super(entity, shooter, dx, dy, dz, worldIn);
    }

    /**
     * Bare constructor with only type and level; position and motion are set afterwards.
     */
    public BulletProjectile(EntityType<? extends BulletProjectile> entitytype, Level world) {
        super(entitytype, world);
    }

    @Override
    protected float m_6884_() {
        // 3.9, far above the 0.9 of the two Blastioner projectiles.
        return 3.9f;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1;
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));

        return PlayState.CONTINUE;
    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }


    public void m_8119_() {
        if (this.f_19853_.m_5776_()) {
            // Trail points step d by 0.05 from 0 to just below 1. Each is offset by d times the
            // f_36813_, f_36814_, f_36815_ vector, plus 0.0975 in y, so the trail spans one such
            // vector.
            for (double d = 0; d < 1; d += 0.05)
                this.f_19853_.m_7106_(ParticleTypes.f_123797_, this.m_20185_() + this.f_36813_*d, this.m_20186_() + 0.0975F + this.f_36814_*d, this.m_20189_() +this.f_36815_*d, 0, 0, 0);
        }
        super.m_8119_();
    }

    @Override
    public void m_6075_() {
        // Removed after 4 ticks, so range is short even while it accelerates: its five flight
        // steps cover about 41 blocks, within the cowboy's 48-block follow range.
        if (this.f_19797_ > 4){
            m_142687_(RemovalReason.DISCARDED);
        }
    }



    @Override
    protected void m_5790_(EntityHitResult entityRayTraceResult) {
        if (this.f_19853_.m_5776_()) {
            // Same living and not-m_7307_ test as the other branch, so particles show only where
            // damage is dealt.
            if (entityRayTraceResult.m_82443_() instanceof LivingEntity && (this.m_37282_() == null || !this.m_37282_().m_7307_(entityRayTraceResult.m_82443_()))) {
                // The bound is redrawn each pass, giving 5 to 13 particles, scattered ±0.7
                // horizontally and from the target's m_20186_ up to m_20206_ + 0.7 above it.
                for(int i = 0; i < this.f_19796_.nextInt(9) + 5; ++i) {
                    double x = entityRayTraceResult.m_82443_().m_20185_() + Mth.m_144924_(this.f_19853_.m_5822_(), -0.7F, 0.7F);
                    double y = entityRayTraceResult.m_82443_().m_20186_() + Mth.m_144924_(this.f_19853_.m_5822_(), 0.0F, entityRayTraceResult.m_82443_().m_20206_() + 0.7F);
                    double z = entityRayTraceResult.m_82443_().m_20189_() + Mth.m_144924_(this.f_19853_.m_5822_(), -0.7F, 0.7F);
                    this.f_19853_.m_7106_(ParticleTypes.f_123808_, x, y, z, 0.0D, 0.0D, 0.0D);
                }
            }
        } else {
            if (entityRayTraceResult.m_82443_() instanceof LivingEntity && (this.m_37282_() == null || !this.m_37282_().m_7307_(entityRayTraceResult.m_82443_()))) {
                LivingEntity livingEntity = (LivingEntity) entityRayTraceResult.m_82443_();
                // Cleared before the damage call, not after, so the 11 points meet a zero
                // f_19802_.
                livingEntity.f_19802_ = 0;
                // Counts as projectile damage at 11 points, from a generic source of its own.
                livingEntity.m_6469_(new DamageSource("generic").m_19366_(), 11);
                // Applied after the damage call, so any motion that call set on the target is
                // overwritten.
                livingEntity.m_20256_(Vec3.f_82478_);
                // Allied or non-living targets leave the bullet flying; it is removed only here,
                // by a block hit or by the age limit.
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        if (this.f_19853_.m_5776_()) {
            for(int i = 0; i < this.f_19796_.nextInt(9) + 5; ++i) {
                // Gives 5 to 13 particles of the struck block's state, spread ±0.7 horizontally at
                // the bullet's own height.
                double x = this.m_20185_() + Mth.m_144924_(this.f_19853_.m_5822_(), -0.7F, 0.7F);
                double y = this.m_20186_();
                double z = this.m_20189_() + Mth.m_144924_(this.f_19853_.m_5822_(), -0.7F, 0.7F);
                this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, this.f_19853_.m_8055_(hitResult.m_82425_())), x, y, z, 0.0D, 0.0D, 0.0D);
            }
        } else {
            // On this side a block hit only discards the bullet; no block is changed.
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
