/*
 * An illager mob driven by a GeckoLib controller. Its predicate picks no clip, and its three
 * keyframe listeners react only to "parry" sound keyframes. The class also swaps in vanilla sound
 * events for ambient, death, hurt, celebration and footsteps, declines every call to m_142535_,
 * and ignores raid wave setup.
 */
package com.lornevik.mod.illager_more.entities;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib3.core.event.ParticleKeyFrameEvent;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SamuraiMasterEntity extends AbstractIllager implements IAnimatable {

    public AnimationFactory factory = GeckoLibUtil.createFactory(this);
    protected SamuraiMasterEntity(EntityType<? extends AbstractIllager> type, Level world) {
        super(type, world);
    }

    /**
     * Four attribute values are set on top of the Monster.m_33035_ base.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.26499998569488525)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22281_, 3.5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

    }

    /**
     * Sets no animation and returns CONTINUE for every event.
     */
    private <E extends SamuraiMasterEntity & IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    // animation
    @Override
    public void registerControllers(AnimationData data) {
        // Transition length 5; the three listeners receive keyframe events raised while the
        // controller plays.
        AnimationController<SamuraiMasterEntity> controller = new AnimationController<SamuraiMasterEntity>(this, "controller", 5, this::predicate);
        controller.registerCustomInstructionListener(this::customListener);
        controller.registerSoundListener(this::soundListener);
        controller.registerParticleListener(this::particleListener);
        data.addAnimationController(controller);
    }

    private <T extends SamuraiMasterEntity & IAnimatable> void customListener(final CustomInstructionKeyframeEvent<T> event) {

        // A "hit" instruction is matched, but the branch does nothing.
        if (event.instructions.equals("hit")) {
        }
    }

    private <E extends SamuraiMasterEntity & IAnimatable> void particleListener(ParticleKeyFrameEvent<E> event) {
        // pos is fixed at f_82478_, and the "hit" branch below is empty, so no particle results.
        Vec3 pos = Vec3.f_82478_;
        if (event.effect.equals("hit")) {
        }
    }

    private <E extends SamuraiMasterEntity & IAnimatable> void soundListener(SoundKeyframeEvent<E> event) {
        // Only "parry" keyframes play a sound, on the event's entity at volume 1 and pitch 1.5;
        // other names are ignored.
        if (event.sound.equals("parry")) {
            event.getEntity().m_5496_(SoundEvents.f_12600_, 1F, 1.5f);
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Nonnull
    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    //override sounds
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    @Override
    protected SoundEvent m_7975_(@Nonnull DamageSource source) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected void m_7355_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // Footsteps play a vanilla sound at volume 0.75 and pitch 1.2 regardless of the block.
        m_5496_(SoundEvents.f_11676_, 0.75f, 1.2f);
    }

    @Override
    public void m_7895_(int wave, boolean unused) {

    }
}
