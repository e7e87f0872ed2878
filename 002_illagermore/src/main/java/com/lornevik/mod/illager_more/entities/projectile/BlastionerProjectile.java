/*
 * A GeckoLib-animated projectile that homes on a stored Vec3 point 2 blocks below the target once
 * f_19797_ passes 10. Its vertical aim has slight random jitter, and it is discarded once f_19797_
 * passes 40. Its m_8119_ runs the super step twice per call, each preceded by a particle in the
 * m_5776_ branch. Entity hits are ignored, and a block hit only discards it.
 */
package com.lornevik.mod.illager_more.entities.projectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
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

public class BlastionerProjectile extends AbstractHurtingProjectile implements IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    private final float explosionRadius = 1;

    protected Vec3 pos;

    public BlastionerProjectile(EntityType<? extends AbstractHurtingProjectile> entity, Level levelIn) {
        super(entity, levelIn);
    }

    @Override
    protected float m_6884_() {
        return 0.9f;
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
        // The particle-then-super pair is done twice, so super's step runs twice for each call of
        // this method.
        if (this.f_19853_.m_5776_()) {
            this.f_19853_.m_7106_(ParticleTypes.f_123810_, this.m_20185_() + this.f_19796_.nextGaussian(), this.m_20186_() + 0.65D + this.f_19796_.nextGaussian() * 0.13F, this.m_20189_() + this.f_19796_.nextGaussian(), 0, 0, 0);
        }
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            this.f_19853_.m_7106_(ParticleTypes.f_123810_, this.m_20185_() + this.f_19796_.nextGaussian(), this.m_20186_() + 0.65D + this.f_19796_.nextGaussian() * 0.13F, this.m_20189_() + this.f_19796_.nextGaussian(), 0, 0, 0);
        }
        super.m_8119_();
    }

    public Vec3 getPos() {
        return pos;
    }

    /**
     * Sets the homing point; with pos null, m_6075_ only counts toward removal.
     */
    public void settPos(Vec3 pos) {
        this.pos = pos;
    }

    @Override
    public void m_6075_() {
        if (this.f_19797_ > 10 && this.getPos() != null){
            Vec3 targetVec = this.getPos();
            double dx = targetVec.m_7096_() - this.m_20185_();
            // Aims 2 below the stored point's y, as the mark projectile does.
            double dy =targetVec.m_7098_() - 2 - this.m_20186_();
            double dz = targetVec.m_7094_() - this.m_20189_();
            double distance = Mth.m_14116_((float) (dx * dx + dy * dy + dz * dz));
            if (distance != 0) {
                // Each component is the offset over distance times 0.25, so the steering is 2.5
                // times that of the mark projectile.
                this.f_36813_ = dx / distance * 0.25;
                // Jitter adds 0.3333 × (0.5 − r) to dy before dividing, a value within about
                // ±0.167; r = 0.2 adds 0.1. The distance itself is computed without the jitter.
                this.f_36814_ = (dy + 0.3333 * (0.5 - this.f_19853_.m_5822_().nextDouble())) / distance * 0.25;
                this.f_36815_ = dz / distance * 0.25;
            }
        }
        // Discarded once f_19797_ passes 40, even when no target was ever set.
        if (this.f_19797_ > 40){
            m_142687_(RemovalReason.DISCARDED);
        }
    }

    /**
     * Entity hits do nothing and the projectile passes through them. Only block hits, via the
     * method below, remove it.
     */
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {

    }

    @Override
    protected void m_8060_(BlockHitResult blockRayTraceResult) {
        // Block hits only discard the projectile, with no damage and no particles.
        m_142687_(RemovalReason.DISCARDED);
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
