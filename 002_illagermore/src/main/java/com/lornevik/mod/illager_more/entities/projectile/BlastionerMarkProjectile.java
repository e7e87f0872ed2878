/*
 * A GeckoLib-animated projectile that steers toward a point 2 blocks below a target block on each
 * m_6075_ call. Steering needs a target given through settPos and starts once f_19797_ passes 10;
 * the projectile is discarded once f_19797_ passes 160. Hit results are ignored until f_19797_
 * passes 10. After that, in the m_5776_ branch a hit only scatters particles. Otherwise, a hit on
 * a living entity or on a block spawns a VoidBeamEntity with the owner as caster and then discards
 * the projectile.
 */
package com.lornevik.mod.illager_more.entities.projectile;

import com.lornevik.mod.illager_more.entities.VoidBeamEntity;
import com.lornevik.mod.illager_more.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BlastionerMarkProjectile extends AbstractHurtingProjectile implements IAnimatable {
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    protected BlockPos pos;

    public BlastionerMarkProjectile(EntityType<? extends AbstractHurtingProjectile> entity, Level levelIn) {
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

    /**
     * Each call requests the looping idle animation at speed 1 and returns CONTINUE, so the
     * animation never stops.
     */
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
        // Runs super first, then, in the m_5776_ branch, adds one particle with Gaussian scatter
        // of about a block horizontally and 0.13 vertically around half a block up.
        super.m_8119_();
        if (this.f_19853_.m_5776_()) {
            this.f_19853_.m_7106_(ParticleTypes.f_123810_, this.m_20185_() + this.f_19796_.nextGaussian(), this.m_20186_() + 0.5D + this.f_19796_.nextGaussian() * 0.13F, this.m_20189_() + this.f_19796_.nextGaussian(), 0, 0, 0);
        }
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Sets the steering target; while pos stays null, m_6075_ leaves the three motion fields
     * alone.
     */
    public void settPos(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void m_6075_() {
        // Steering starts only after f_19797_ passes 10 and only with a target set; the target's y
        // is lowered by 2, so the projectile aims below the stored block.
        if (this.f_19797_ > 10 && this.getPos() != null){
            BlockPos targetVec = this.getPos();
            double dx = targetVec.m_123341_() - this.m_20185_();
            double dy =targetVec.m_123342_() - 2 - this.m_20186_();
            double dz = targetVec.m_123343_() - this.m_20189_();
            // The three fields become the offset divided by distance and scaled by 0.1; offsets
            // (0, -4, 3) with distance 5 give (0, -0.08, 0.06).
            double distance = Mth.m_14116_((float) (dx * dx + dy * dy + dz * dz));
            // Skipped at zero distance, where the division would put NaN in every field.
            if (distance != 0) {
                this.f_36813_ = dx / distance * 0.1;
                this.f_36814_ = dy / distance * 0.1;
                this.f_36815_ = dz / distance * 0.1;
            }
        }
        // Checked apart from steering, so removal happens even with no target.
        if(this.f_19797_ > 160){
            this.m_142687_(RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        // While f_19797_ is 10 or less, hit results never reach super, so the projectile passes
        // through whatever it touches.
        if (this.f_19797_>10){
            super.m_6532_(pResult);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult entityRayTraceResult) {
        if (this.f_19853_.m_5776_()) {
            // The bound is redrawn on every pass, so this emits between 20 and 54 particles.
            for(int i = 0; i < this.f_19796_.nextInt(35) + 20; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123771_, this.m_20185_() + this.f_19796_.nextGaussian(), this.m_20186_() + 0.5D + this.f_19796_.nextGaussian() * 0.13F, this.m_20189_() + this.f_19796_.nextGaussian(), 0, 0, 0);
            }
        } else {
            // Only living targets trigger the beam; other entities leave the projectile in flight.
            if (entityRayTraceResult.m_82443_() instanceof LivingEntity) {
                VoidBeamEntity voidBeam = new VoidBeamEntity(ModEntityTypes.VOID_BEAM.get(), f_19853_);
                BlockPos blockPos = entityRayTraceResult.m_82443_().m_142538_();
                // Step up out of solid blocks or down through air so the beam settles near the surface
                for (int i = 0; i < 30; i++){
                    if (!this.f_19853_.m_46859_(blockPos)){
                        blockPos = blockPos.m_142082_(0,1,0);
                    }else {
                        blockPos = blockPos.m_142082_(0,-1,0);
                    }
                }
                voidBeam.m_20035_(blockPos,0,0);
                // The owner is cast to LivingEntity; a null owner casts to null, and a non-living
                // one throws ClassCastException.
                voidBeam.setCaster((LivingEntity) this.m_37282_());
                ((LivingEntity) entityRayTraceResult.m_82443_()).m_6469_(DamageSource.f_19319_,1);
                this.f_19853_.m_7967_(voidBeam);
                m_142687_(RemovalReason.DISCARDED);
            }
        }

    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        if (this.f_19853_.m_5776_()) {
            for(int i = 0; i < this.f_19796_.nextInt(35) + 20; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123771_, this.m_20185_() + this.f_19796_.nextGaussian(), this.m_20186_() + 0.5D + this.f_19796_.nextGaussian() * 0.13F, this.m_20189_() + this.f_19796_.nextGaussian(), 0, 0, 0);
            }
        } else {
            VoidBeamEntity voidBeam = new VoidBeamEntity(ModEntityTypes.VOID_BEAM.get(), f_19853_);
            // On a block hit the beam sits at the struck block's position with no surface search,
            // unlike the entity case.
            voidBeam.m_20035_(hitResult.m_82425_(),0,0);
            voidBeam.setCaster((LivingEntity) this.m_37282_());
            this.f_19853_.m_7967_(voidBeam);
            m_142687_(RemovalReason.DISCARDED);
        }
    }
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
