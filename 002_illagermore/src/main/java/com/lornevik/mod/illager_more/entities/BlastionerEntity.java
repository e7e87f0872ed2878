/*
 * Defines an illager mob with two timed ranged attacks, each run by a goal that shares the
 * entity's timer field and a synced flag. A goal's start sets IS_ATTACK or IS_SKILL and zeroes
 * timer. Each tick it raises timer and fires beam damage, projectiles, marks or sounds in fixed
 * tick windows, and its stop clears the flag and zeroes timer again. The flags pick the GeckoLib
 * animation and make the m_6469_ override return false late in each attack. On the client, m_8119_
 * counts its own timer from IS_ATTACK and reads the synced BEAM_LONG length to draw the beam, so
 * AttackGoal must keep writing that length every tick.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.entities.ai.AvoidAndApproachTargetGoal;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerMarkProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerProjectile;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class BlastionerEntity extends AbstractIllager implements IAnimatable {

    /**
     * Three synced values: two flags read by the animation predicate, m_6469_ and the client tick,
     * and the beam length written through setBeamWeight; m_8097_ gives their defaults.
     */
    protected static final EntityDataAccessor<Boolean> IS_ATTACK = SynchedEntityData.m_135353_(BlastionerEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> IS_SKILL = SynchedEntityData.m_135353_(BlastionerEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Integer> BEAM_LONG = SynchedEntityData.m_135353_(BlastionerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * timer is shared by AttackGoal, Attack2Goal and the client branch of m_8119_, and each of
     * them resets it. beamWeight caches the beam length: the goal sets it through setBeamWeight,
     * and the client copies it from BEAM_LONG each tick.
     */
    protected int timer, beamWeight;

    /**
     * Built from this entity and handed back by getFactory.
     */
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BlastionerEntity(EntityType<? extends AbstractIllager> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 15;
    }

    @Override
    public IllagerArmPose m_6768_() {
        return IllagerArmPose.NEUTRAL;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // With IS_ATTACK set, timer 51 up to the goal's last value of 141 returns false without
        // reaching super. With IS_SKILL set, the same holds from 43 on.
        if (this.timer > 50 && this.f_19804_.m_135370_(IS_ATTACK)) return false;
        if (this.timer > 42 && this.f_19804_.m_135370_(IS_SKILL)) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // && binds tighter than ||, so the middle branch covers a LivingEntity whose m_6336_ is
        // MobType.f_21643_, or any Raider. For those it returns true only when both this entity
        // and the other give null from m_5647_.
        if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == MobType.f_21643_ || entity instanceof Raider) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12048_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12050_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12051_;
    }

    /**
     * Returns the same sound constant as m_7515_.
     */
    public SoundEvent m_7930_() {
        return SoundEvents.f_12048_;
    }

    public void m_7895_(int wave, boolean unused) {
    }

    @Override
    public void m_8119_() {

        // Beam particles are drawn on the client only. The client counts its own timer while the
        // synced IS_ATTACK flag is set and takes its beamWeight from the synced length. Particles
        // are drawn for ticks 81 to 119.
        if (this.f_19853_.m_5776_()) {
            // Any tick without IS_ATTACK zeroes the count, so it restarts at 1 for each new
            // attack.
            this.timer = this.f_19804_.m_135370_(IS_ATTACK) ? this.timer + 1 : 0;
            this.beamWeight = this.getBeamWeight();

            if (this.timer > 80 && this.timer <= 119) {
                for (int l = 0; l < this.beamWeight; l++) {
                    // The offset 1.25 + (l + 3) places step l two units further out than the
                    // server's hit box for the same index. For l = 0 that gives 4.25, against 2.25
                    // in AttackGoal.
                    Vec3 pos = CombatEvent.getOffsetPos(this, 0, 0, 1.25D + (l+3), this.f_20883_);
                    for (int i = 0; i < 2; i++) {
                        // Two particles per step, with x and z spread evenly within 0.75 either
                        // side of pos, at the height from m_20187_().
                        this.f_19853_.m_7106_(ParticleTypes.f_123810_, -0.75D + this.m_21187_().nextDouble() * 1.5D + pos.f_82479_, this.m_20187_(), -0.75D + this.m_21187_().nextDouble() * 1.5D + pos.f_82481_, 0.0D, 0.0D, 0.0D);
                    }
                    // About half the steps add one particle of the second type. Its jitter runs
                    // only from 0 to 1.5 in the positive direction.
                    if (this.m_21187_().nextBoolean()) {
                        for (int i = 0; i < 1; i++) {
                            this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_21187_().nextDouble() * 1.5D + pos.f_82479_, this.m_20187_(), this.m_21187_().nextDouble() * 1.5D + pos.f_82481_, 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }
        }

        // Called after the particle block, on both sides, so the particles use the timer and
        // length from before the inherited tick runs.
        super.m_8119_();
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The helmet, chestplate, leggings and boots are equipped first. Then m_6850_ runs, and
        // the loop passes 0.0F to m_21409_ for every EquipmentSlot, after all equipment calls.
        this.populateDefaultEquipmentSlots();
        this.m_6850_(difficulty);
        for (EquipmentSlot equipmentslot : EquipmentSlot.values()) {
            this.m_21409_(equipmentslot, 0.0F);
        }
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    protected void populateDefaultEquipmentSlots() {
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.BLASTIONER_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.BLASTIONER_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.BLASTIONER_LEGGINGS.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.BLASTIONER_BOOTS.get()));
    }

    /**
     * Four attribute values are layered on the builder from Monster.m_33035_(); any attribute not
     * set here keeps that builder's value.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.325F)
                .m_22268_(Attributes.f_22277_, 50.0D)
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 1.25D);
    }

    /**
     * Reads the synced value, so on the client it reflects the server's last setBeamWeight.
     */
    public int getBeamWeight() {
        return this.f_19804_.m_135370_(BEAM_LONG);
    }

    public void setBeamPos(BlockPos pos) {
    }

    /**
     * The value can be -1 when the very first scan step is blocked. Loops bounded by beamWeight
     * then do nothing, and the projectile end offset becomes 1.25 - 1 = 0.25.
     */
    public void setBeamWeight(int weight) {
        this.f_19804_.m_135381_(BEAM_LONG, weight);
        this.beamWeight = weight;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_ATTACK, false);
        this.f_19804_.m_135372_(IS_SKILL, false);
        this.f_19804_.m_135372_(BEAM_LONG, 0);
    }

    @Override
    protected void m_8099_() {
        // Both attack goals share the same start test, and AttackGoal has the lower priority
        // number. Both claim LOOK and MOVE, which they also share with the goal selector's
        // movement goals.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new AttackGoal(this));
        this.f_21345_.m_25352_(3, new Attack2Goal(this));
        this.f_21345_.m_25352_(5, new AvoidAndApproachTargetGoal<>(this, LivingEntity.class, 8.5F, 0.675D, 1.1D, true));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "controller", with a transition value of 7, driven by
        // predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 7, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().setAnimationSpeed(1d);
        // IS_ATTACK is tested first, so "attack" wins if both flags are ever set together.
        if (this.f_19804_.m_135370_(IS_ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("attack", true));
        } else if (this.f_19804_.m_135370_(IS_SKILL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("attack2", true));
        } else {
            // "walk" plays when the limb swing amount is at or beyond ±0.15. For example 0.2 or
            // -0.15 walks, while 0.1 stays "idle".
            if (!(event.getLimbSwingAmount() > -0.15f) || !(event.getLimbSwingAmount() < 0.15f)) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
                return PlayState.CONTINUE;
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * The beam attack. It lasts up to 141 ticks: it tracks the target until tick 41, fires
     * projectiles in ticks 71–109 and deals beam damage in ticks 81–119.
     */
    static class AttackGoal extends Goal {

        protected final BlastionerEntity mob;
        /**
         * cooldown is an absolute tick count checked against mob.f_19797_. projectileInt counts
         * projectile volleys in one attack, up to 10.
         */
        protected int cooldown, projectileInt;
        /**
         * Entities already damaged during the current tick; it is rebuilt every damage tick.
         */
        protected List<LivingEntity> HitList = new ArrayList<>();

        public AttackGoal(BlastionerEntity entity) {
            super();
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
            cooldown = 0;
            projectileInt = 0;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_8036_() {
            // Requires the cooldown tick reached, a target that is non-null with m_6084_ and
            // m_142582_ true, and an m_20280_ value above 6 for it.
            return mob.f_19797_ >= cooldown && mob.m_5448_() != null && mob.m_5448_().m_6084_() && mob.m_142582_(mob.m_5448_()) && mob.m_20280_(mob.m_5448_()) > 6;
        }

        @Override
        public boolean m_8045_() {
            // Depends only on timer, so the attack plays out even if the target dies or is lost.
            // At 140 the check passes, the tick raises timer to 141, and the next check ends the
            // goal.
            return mob.timer <= 140;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            mob.f_19804_.m_135381_(IS_ATTACK, true);
            mob.m_5496_(SoundEvents.f_11868_, 1, 1);
            // Set at start, so the next beam may begin 570 ticks after this one began, which is
            // 429 ticks after a full 141-tick run ends.
            cooldown = mob.f_19797_ + 570;
            projectileInt = 0;
            mob.timer = 0;
            HitList = new ArrayList<>();
        }

        @Override
        public void m_8037_() {
            super.m_8037_();

            // Incremented before anything else, so the first tick sees timer = 1 and every window
            // below is counted from 1.
            mob.timer += 1;
            mob.m_21573_().m_26573_();

            // The scan reruns every tick, so the length follows the mob's facing. A step counts as
            // blocked only when both its block and the block above pass the m_46859_/m_60815_
            // test; a one-block obstacle does not stop it. If blocked at l = 5, the weight becomes
            // 4 and damage covers beamIndex 0 to 3.
            for (int l = 0; l < 32; l++) {

                Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25D + (l+1), mob.f_20883_);
                BlockPos blockPos = new BlockPos(Mth.m_14107_(pos.m_7096_()), Mth.m_14107_(pos.m_7098_()), Mth.m_14107_(pos.m_7094_()));
                // The weight is written on every step so that, when nothing blocks, the final
                // value is 31 and not 32. The synced value is set too, for the client's particles.
                mob.setBeamWeight(l);
                mob.setBeamPos(blockPos);
                if (!mob.f_19853_.m_46859_(blockPos) && mob.f_19853_.m_8055_(blockPos).m_60815_()) {
                    if (!mob.f_19853_.m_46859_(blockPos.m_142082_(0, 1, 0)) && mob.f_19853_.m_8055_(blockPos.m_142082_(0, 1, 0)).m_60815_()) {
                        mob.setBeamWeight(l - 1);
                        break;
                    }
                }
            }

            // Facing is only updated while timer is under 42, which fixes the beam direction from
            // tick 42 on. From then the else branch runs every tick.
            if (mob.m_5448_() != null && mob.timer < 42) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, mob.m_5448_().m_20182_());
            } else {
                mob.m_20256_(Vec3.f_82478_);
            }

            // Ticks 71–109, each with a one-in-two chance of a volley of 1 to 5 projectiles,
            // capped at 10 volleys, so at most 50 in one attack.
            if (mob.timer > 70 && mob.timer <= 109) {
                if (mob.m_21187_().nextBoolean()) {
                    if (projectileInt < 10) {
                        projectileInt += 1;

                        int max = mob.m_21187_().nextInt(5) + 1;
                        for (int i = 0; i < max; i++) {
                            BlastionerProjectile projectile = new BlastionerProjectile(ModEntityTypes.BLASTIONER_PROJECTILE.get(), mob.f_19853_);
                            // The end point sits at height 1.075 and forward offset 1.25 +
                            // beamWeight; with a full length of 31 that is 32.25. Each projectile
                            // starts at offset 1.25 and drifts with small Gaussian velocity.
                            Vec3 beamEnd = CombatEvent.getOffsetPos(mob, 0, 1.075D, 1.25D + mob.beamWeight, mob.f_20883_);

                            projectile.settPos(beamEnd);
                            Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25, mob.f_20883_);
                            projectile.m_20219_(pos);

                            Vec3 velocity = new Vec3(mob.m_21187_().nextGaussian() / 20, mob.m_21187_().nextGaussian() / 15, mob.m_21187_().nextGaussian() / 20);
                            projectile.m_20256_(velocity);
                            projectile.m_5602_(mob);
                            mob.f_19853_.m_7967_(projectile);
                        }
                    }
                }
            }

            // Ticks 81–119 match the client's particle window. Each box is 1.5 wide and 0.85 tall,
            // then grown by 0.65 on every side to 2.8 by 2.15. Boxes are spaced one apart and
            // overlap, which is why HitList stops double hits within one tick.
            if (mob.timer > 80 && mob.timer < 120) {
                HitList = new ArrayList<>();
                for (int beamIndex = 0; beamIndex < mob.beamWeight; beamIndex++) {
                    Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25D + (beamIndex + 1), mob.f_20883_);
                    AABB aabb = new AABB(pos.m_7096_() - 0.75, pos.m_7098_(), pos.m_7094_() - 0.75, pos.m_7096_() + 0.75, pos.m_7098_() + 0.85, pos.m_7094_() + 0.75);

                    for (LivingEntity entityHit : mob.f_19853_.m_45976_(LivingEntity.class, aabb.m_82400_(0.65))){
                        // Uses the hit entity's m_7307_ with this mob as argument, so for another
                        // BlastionerEntity the override above decides.
                        if (!entityHit.m_7307_(mob)) {
                            if (!HitList.contains(entityHit)) {
                                // f_19802_ is zeroed before every m_6469_ call in this block, and
                                // there are five calls with amounts 1.5, 0.8, 1.2, 0.425 and 1.35,
                                // 5.275 per tick in total.
                                entityHit.f_19802_ = 0;
                                HitList.add(entityHit);
                                // If the first call returns false, it retries with the m_19380_()
                                // source and an amount from CombatRules.m_19272_ applied to 1.5
                                // with the target's m_21230_ and attribute value.
                                if (!entityHit.m_6469_(DamageSource.m_19370_(mob), 1.5F)) {
                                    entityHit.m_6469_(DamageSource.m_19370_(mob).m_19380_(), CombatRules.m_19272_(1.5F, entityHit.m_21230_(), (float) entityHit.m_21133_(Attributes.f_22285_)));
                                }
                                entityHit.f_19802_ = 0;
                                entityHit.m_6469_(DamageSource.m_19370_(mob), 0.8F);
                                entityHit.f_19802_ = 0;
                                entityHit.m_6469_(DamageSource.m_19370_(mob), 1.2F);
                                entityHit.f_19802_ = 0;
                                entityHit.m_6469_(DamageSource.m_19370_(mob), 0.425F);
                                entityHit.f_19802_ = 0;
                                entityHit.m_6469_(DamageSource.m_19370_(mob), 1.35F);
                                // Motion is zeroed and three effects of 80 ticks, with amplifiers
                                // 6, 4 and 5, are applied again on every tick the entity stays in
                                // the beam.
                                entityHit.m_20256_(Vec3.f_82478_);
                                entityHit.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 6));
                                entityHit.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 4));
                                entityHit.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 80, 5));
                            }
                        }
                    }
                }
            } else {
                // Sound cues at ticks 42, 60 and 79, each passing 0 for both number arguments;
                // this branch only runs outside ticks 81–119.
                if (mob.timer == 79) {
                    mob.m_5496_(SoundEvents.f_12500_, 0, 0);
                } else {
                    if (mob.timer == 60) {
                        mob.m_5496_(SoundEvents.f_12054_, 0, 0);
                    } else {
                        if (mob.timer == 42) {
                            mob.m_5496_(SoundEvents.f_11867_, 0, 0);
                        }
                    }
                }
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            HitList = new ArrayList<>();
            projectileInt = 0;
            mob.f_19804_.m_135381_(IS_ATTACK, false);
            mob.timer = 0;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }
    }

    /**
     * The mark barrage. It runs up to 101 ticks, tracks the target until tick 41, and launches
     * BlastionerMarkProjectile entities in ticks 68–72, using the shared timer.
     */
    static class Attack2Goal extends Goal {

        protected final BlastionerEntity mob;
        protected int cooldown, projectileInt;

        public Attack2Goal(BlastionerEntity entity) {
            super();
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
            cooldown = 0;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_8036_() {
            // The same start test as AttackGoal, checked against this goal's own cooldown.
            return mob.f_19797_ >= cooldown && mob.m_5448_() != null && mob.m_5448_().m_6084_() && mob.m_142582_(mob.m_5448_()) && mob.m_20280_(mob.m_5448_()) > 6;
        }

        @Override
        public boolean m_8045_() {
            // Ends after the tick that raises timer to 101.
            return mob.timer <= 100;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            mob.f_19804_.m_135381_(IS_SKILL, true);
            mob.m_5496_(SoundEvents.f_11868_, 1, 1);
            // The next barrage may begin 228 ticks after this one starts, which is 127 ticks after
            // a full run.
            cooldown = mob.f_19797_ + 228;
            mob.timer = 0;
            projectileInt = 0;
        }

        @Override
        public void m_8037_() {
            super.m_8037_();

            mob.timer += 1;
            // Read once per tick, before any projectile is made.
            LivingEntity target = mob.m_5448_();

            if (mob.m_5448_() != null && mob.timer < 42) {
                mob.m_7618_(EntityAnchorArgument.Anchor.EYES, mob.m_5448_().m_20182_());
            }
            mob.m_21573_().m_26573_();
            // At tick 68 projectileInt is still 0, since the window below increments it only later
            // in this same tick, so the loop runs 6 times with 1 to 3 marks each, 6 to 18 in all.
            if (mob.timer == 68) {
                for (int o = 0; o < 6 - projectileInt; o++) {
                    int max = mob.m_21187_().nextInt(3) + 1;
                    for (int i = 0; i < max; i++) {
                        BlastionerMarkProjectile mark = new BlastionerMarkProjectile(ModEntityTypes.BLASTIONER_MARK.get(), mob.f_19853_);
                        // nextInt(25) gives 0 to 24, so x and z land from -12.5 to 11.5 around the
                        // mob's position, in whole steps.
                        BlockPos blockPos = mob.m_142538_().m_142022_(-12.5D + mob.f_19796_.nextInt(25), 0, -12.5D + mob.f_19796_.nextInt(25));

                        // Each step moves up while the block is not m_46859_ and down while it is.
                        // Once a boundary is reached it bounces between the top block and the one
                        // above, so after 30 steps the parity of the remaining moves decides
                        // which. A start more than 30 blocks from a boundary ends 30 away.
                        for (int u = 0; u < 30; u++) {
                            if (!mob.f_19853_.m_46859_(blockPos)) {
                                blockPos = blockPos.m_142082_(0, 1, 0);
                            } else {
                                blockPos = blockPos.m_142082_(0, -1, 0);
                            }
                        }

                        mark.settPos(blockPos);
                        Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25, mob.f_20883_);
                        mark.m_20219_(pos);

                        // Each mark launches from offset 1.25 with Gaussian sideways speed and
                        // 1.25 upward.
                        Vec3 velocity = new Vec3(mob.m_21187_().nextGaussian(), 1.25, mob.m_21187_().nextGaussian());
                        mark.m_20256_(velocity);
                        mark.m_5602_(mob);
                        mob.f_19853_.m_7967_(mark);
                    }
                }
            }

            // Ticks 68–72, each with a one-in-two chance of 1 to 3 marks, up to 6 volleys. At tick
            // 68 the else branch again scatters around the mob; from 69 on they spread -6.5 to 5.5
            // around the target when there is one.
            if (mob.timer > 67 && mob.timer <= 72) {
                if (mob.m_21187_().nextBoolean()) {
                    if (projectileInt < 6) {
                        projectileInt += 1;

                        int max = mob.m_21187_().nextInt(3) + 1;
                        for (int i = 0; i < max; i++) {
                            if (mob.timer > 68) {
                                BlastionerMarkProjectile mark = new BlastionerMarkProjectile(ModEntityTypes.BLASTIONER_MARK.get(), mob.f_19853_);

                                BlockPos blockPos;
                                if (target != null) {
                                    blockPos = target.m_142538_().m_142022_(-6.5D + mob.f_19796_.nextInt(13), 0, -6.5D + mob.f_19796_.nextInt(13));
                                } else {
                                    blockPos = mob.m_142538_().m_142022_(-12.5D + mob.f_19796_.nextInt(25), 0, -12.5D + mob.f_19796_.nextInt(25));
                                }

                                for (int u = 0; u < 30; u++) {
                                    if (!mob.f_19853_.m_46859_(blockPos)) {
                                        blockPos = blockPos.m_142082_(0, 1, 0);
                                    } else {
                                        blockPos = blockPos.m_142082_(0, -1, 0);
                                    }
                                }

                                mark.settPos(blockPos);
                                Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25, mob.f_20883_);
                                mark.m_20219_(pos);

                                // Marks aimed near the target launch at 1.5 upward, where the
                                // mob-centred ones use 1.25.
                                Vec3 velocity = new Vec3(mob.m_21187_().nextGaussian(), 1.5, mob.m_21187_().nextGaussian());
                                mark.m_20256_(velocity);

                                mark.m_5602_(mob);
                                mob.f_19853_.m_7967_(mark);
                            } else {
                                BlastionerMarkProjectile mark = new BlastionerMarkProjectile(ModEntityTypes.BLASTIONER_MARK.get(), mob.f_19853_);
                                BlockPos blockPos = mob.m_142538_().m_142022_(-12.5D + mob.f_19796_.nextInt(25), 0, -12.5D + mob.f_19796_.nextInt(25));

                                for (int u = 0; u < 30; u++) {
                                    if (!mob.f_19853_.m_46859_(blockPos)) {
                                        blockPos = blockPos.m_142082_(0, 1, 0);
                                    } else {
                                        blockPos = blockPos.m_142082_(0, -1, 0);
                                    }
                                }

                                mark.settPos(blockPos);
                                Vec3 pos = CombatEvent.getOffsetPos(mob, 0, 0, 1.25, mob.f_20883_);
                                mark.m_20219_(pos);

                                Vec3 velocity = new Vec3(mob.m_21187_().nextGaussian(), 1.25, mob.m_21187_().nextGaussian());
                                mark.m_20256_(velocity);
                                mark.m_5602_(mob);
                                mob.f_19853_.m_7967_(mark);
                            }
                        }
                    }
                }
            } else {
                if (mob.timer == 64) {

                } else {
                    // Sound cues at ticks 55 and 42; they only run outside ticks 68–72.
                    if (mob.timer == 55) {
                        mob.m_5496_(SoundEvents.f_12054_, 1, 1);
                    } else {
                        if (mob.timer == 42) {
                            mob.m_5496_(SoundEvents.f_11867_, 1, 1);
                        }
                    }
                }
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            mob.f_19804_.m_135381_(IS_SKILL, false);
            mob.timer = 0;
            projectileInt = 0;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

    }
}
