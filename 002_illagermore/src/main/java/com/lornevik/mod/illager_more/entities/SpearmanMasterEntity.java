/*
 * Defines an illager-type mob whose combat runs through four custom goals that share the entity's
 * timer field and six synced data values. PullOutWeaponGoal raises IS_PULLED_OUT_WEAPON once timer
 * reaches 10 after a target appears, and both SpearmanMeleeGoal and DoHurtTargetGoal require that
 * flag; WithdrawWeaponGoal clears it again when no target is left. SpearmanMeleeGoal chases with
 * the inherited melee logic, adds a run modifier beyond 9.5 distance and, instead of striking,
 * raises CAN_MELEE so that DoHurtTargetGoal starts a chain of numbered attack types. The predicate
 * reads MELEE_TYPE and the boolean flags to choose the looping animation, and noDamages lets
 * attacks block damage during their wind-up.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.init.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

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
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SpearmanMasterEntity extends AbstractIllager implements IAnimatable {
    protected static final UUID SPEED_MODIFIER_RUNNING_UUID = UUID.fromString("05cd370b-0ff1-4ded-8630-b380232ed7b1");
    /**
     * Adds 0.135 (0.27 × 0.5) to Attributes.f_22279_, so the 0.235 base from createAttributes
     * becomes 0.37 while the modifier is applied. The constant UUID lets SpearmanMeleeGoal test
     * for this modifier and remove it again.
     */
    protected static final AttributeModifier SPEED_MODIFIER_RUN = new AttributeModifier(SPEED_MODIFIER_RUNNING_UUID,
            "Running speed increase", 0.27D * 0.5D, AttributeModifier.Operation.ADDITION);
    //states
    protected static final EntityDataAccessor<Boolean> IS_PULLED_OUT_WEAPON = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set for the whole run of both the drawing goal and the withdrawing goal; the predicate tells
     * them apart by IS_PULLED_OUT_WEAPON, playing set_target while drawing and no_target while
     * putting the weapon away.
     */
    protected static final EntityDataAccessor<Boolean> IS_PULLING_OUT_WEAPON = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Raised by SpearmanMeleeGoal.m_6739_ when the target is in reach and cleared by
     * DoHurtTargetGoal.m_8056_, so each raise can start at most one attack chain.
     */
    protected static final EntityDataAccessor<Boolean> CAN_MELEE = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> IS_MELEE = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Copied from DoHurtTargetGoal.type on every tick of that goal; values 1 to 7 map to named
     * animations, and any other value plays attack6 when odd and attack7 when even.
     */
    protected static final EntityDataAccessor<Integer> MELEE_TYPE = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135028_);
    /**
     * True only while SpearmanMeleeGoal has the run modifier applied; PullOutWeaponGoal will not
     * start while it is set.
     */
    protected static final EntityDataAccessor<Boolean> IS_RUN = SynchedEntityData.m_135353_(SpearmanMasterEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Tick counter shared by all four custom goals; each one resets it to 0 when it starts and
     * again when it stops, so a value is only meaningful inside the goal that is running.
     * DoHurtTargetGoal also forces it to 16 to cut type 7 short.
     */
    protected int timer;
    /**
     * While true, m_6469_ rejects damage from most sources; DoHurtTargetGoal sets it during attack
     * wind-ups and restores the saved inv value afterwards.
     */
    protected boolean noDamages;
    //animations
    AnimationFactory factory = new AnimationFactory(this);
    //constructor
    public SpearmanMasterEntity(EntityType<? extends AbstractIllager> entityType, Level world) {
        super(entityType,world);
        timer = 0;
        f_21364_ = 20;
    }

    @Override
    public IllagerArmPose m_6768_() { return IllagerArmPose.NEUTRAL; }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        return false;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // When super says no, a LivingEntity whose m_6336_() is MobType.f_21643_ still matches,
        // but only if neither this mob nor that entity has an m_5647_() value; once either has one
        // the result is false.
        if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == MobType.f_21643_) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData, @Nullable CompoundTag compound) {
        // Equipment is put in place before delegating, so the spear and armour already exist by
        // the time super.m_6518_ runs.
        this.m_6851_(difficulty);
        return super.m_6518_(world, difficulty, reason, groupData, compound);
    }
    //attributes
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster.m_33035_() builder and overrides four values; the 0.235 given to
        // f_22279_ is the base that SPEED_MODIFIER_RUN adds 0.135 to.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.235F)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 28)
                .m_22268_(Attributes.f_22281_, 3.5D);
    }
    //methods
    public boolean isNoDamages() {
        return this.noDamages;
    }
    public void setNoDamages(boolean ifTrue) {
        this.noDamages = ifTrue;
    }
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // noDamages blocks a hit only when neither m_19376_() nor m_19360_() holds for the source;
        // then false is returned and super is never reached. With noDamages false, every source
        // goes to super.
        if (damageSource.m_19376_() || damageSource.m_19360_()
                || !this.isNoDamages()) {
            return super.m_6469_(damageSource, amount);
        }
        return false;
    }

    @Override
    public void m_7895_(int wave, boolean unused) { }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // DoHurtTargetGoal shares priority 0 with FloatGoal, ahead of the two weapon goals at 1
        // and SpearmanMeleeGoal at 2; the selector favours lower numbers, so once CAN_MELEE is
        // raised the attack chain takes precedence over the chase.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new DoHurtTargetGoal(this));
        this.f_21345_.m_25352_(1, new PullOutWeaponGoal(this));
        this.f_21345_.m_25352_(1, new WithdrawWeaponGoal(this));
        this.f_21345_.m_25352_(2, new SpearmanMeleeGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1, 0));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    @Override
    public boolean m_7490_() {
        return false;
    }

    @Override
    protected void m_6851_(@Nonnull DifficultyInstance difficulty) {
        // Only the main hand, head, chest and legs slots are filled; the feet slot is left as it
        // was.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SPEAR.get()));
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GUARD_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.GUARD_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.GUARD_LEGS.get()));
    }

    @Nonnull
    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    @Override
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSource) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    @Override
    protected void m_8097_() {
        // Every accessor declared above gets its starting value here, after super, so the
        // predicate and the goals can read them from the first tick; a new accessor must be
        // registered here too.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_PULLED_OUT_WEAPON, false);
        this.f_19804_.m_135372_(IS_PULLING_OUT_WEAPON, false);
        this.f_19804_.m_135372_(CAN_MELEE, false);
        this.f_19804_.m_135372_(IS_MELEE, false);
        this.f_19804_.m_135372_(MELEE_TYPE, 0);
        this.f_19804_.m_135372_(IS_RUN, false);
    }
    //animation
    @Override
    public void registerControllers(AnimationData data) {
        // One controller named controller, with a transition length of 0, calls predicate on every
        // animation update.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this ::predicate));
    }
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Reset to 1 on every call, so the 1.5, 2 and walk speeds chosen below never carry over
        // into a different animation.
        event.getController().setAnimationSpeed(1d);
        Vec3 delta = this.m_20184_();
        final float groundSpeed = Mth.m_14116_((float) (delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_));
        // Nested checks pick one looping animation. With the weapon drawn, IS_MELEE takes
        // precedence over IS_PULLING_OUT_WEAPON, which takes precedence over idle or walk; without
        // the weapon only set_target, idle_no_target and walk_no_target can play.
        if (this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)) {
            if (this.f_19804_.m_135370_(IS_MELEE)) {
                // Types 1 and 6 share the attack animation, and only type 2 and the fallback
                // branch change the speed.
                if (this.f_19804_.m_135370_(MELEE_TYPE) == 1) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("attack", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 2) {
                    event.getController().setAnimationSpeed(1.5D);
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("attack2", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 3) {
                   event.getController().setAnimation(new AnimationBuilder().addAnimation("attack3", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 4) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("attack4", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 5) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("attack5", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 6) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("attack", true));
                } else if (this.f_19804_.m_135370_(MELEE_TYPE) == 7) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("powerful_attack", true));
                } else {
                    event.getController().setAnimationSpeed(2D);
                    // The fallback covers every value outside 1 to 7, including the starting 0, at
                    // double speed: odd values play attack6 and even values attack7.
                    // DoHurtTargetGoal's chain 8, 9, 10, 11, 12 therefore alternates attack7,
                    // attack6, attack7, attack6, attack7.
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("" + (this.f_19804_.m_135370_(MELEE_TYPE) % 2 != 0 ? "attack6" : "attack7"), true));
                }
            } else if (this.f_19804_.m_135370_(IS_PULLING_OUT_WEAPON)) {
                // Drawn and pulling at the same time occurs during WithdrawWeaponGoal, which
                // raises the pulling flag while the drawn flag is still true.
                event.getController().setAnimation(new AnimationBuilder().addAnimation("no_target", true));
            } else {
                // The event's limb swing amount must lie strictly between -0.15 and 0.15 for idle;
                // anything outside that range, negative values included, counts as walking.
                if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
                } else {
                    // The walk speed is groundSpeed × 20 with a floor of 0.15: a groundSpeed of
                    // 0.05 gives 1.0, while 0.005 gives 0.1, which is raised to 0.15.
                    event.getController().setAnimationSpeed(Math.max(groundSpeed * 20F, 0.15D));
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
                }
            }
        } else {
            if (this.f_19804_.m_135370_(IS_PULLING_OUT_WEAPON)) {
                // Not drawn yet but pulling means PullOutWeaponGoal is running.
                event.getController().setAnimation(new AnimationBuilder().addAnimation("set_target", true));
            } else {
                if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("idle_no_target", true));
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("walk_no_target", true));
                }
            }
        }
        // When m_6084_() is false the speed drops to 0.00001, so whichever animation was chosen
        // above is held almost still while the controller keeps running.
        if (!this.m_6084_()) { event.getController().setAnimationSpeed(0.00001D); }
        return PlayState.CONTINUE;
    }
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return super.m_6785_(distanceToClosestPlayer);
    }
    public AnimationFactory getFactory() {
        return this.factory;
    }
    //goals
    static class SpearmanMeleeGoal extends MeleeAttackGoal {
            /**
             * Uses the inherited melee chase but never deals damage itself: its attack check only
             * raises CAN_MELEE for DoHurtTargetGoal, and the goal manages the run modifier and
             * IS_RUN while chasing.
             */
            protected SpearmanMasterEntity spearmanEntity;
            protected boolean isRushTowardsTarget;
            protected boolean isDoHurtTarget;
            protected boolean isRunning;
            protected int doHurtTargetType;
            /**
             * While this is positive, m_8037_ skips the inherited chase and runs its own spacing
             * branch, which lowers the value by one per tick.
             */
            protected int attackCooldown;
            /**
             * Ticks left before the spacing branch picks a new move; it is read and written only
             * in that branch.
             */
            private int delayCounter;
            public SpearmanMeleeGoal(SpearmanMasterEntity spearman, double speedTowardsTarget, boolean pauseWhenMobIdle) {
                    super(spearman, speedTowardsTarget, pauseWhenMobIdle);
                    this.spearmanEntity = spearman;
                    this.attackCooldown = 0;
            }
            @Override
            public boolean m_8036_() { //calls first
                    // Adds the drawn-weapon flag to the inherited check, so the chase never begins
                    // before PullOutWeaponGoal has finished.
                    return super.m_8036_() && spearmanEntity.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON);
            }

            @Override
            public void m_8056_() {
                // isRushTowardsTarget is cleared only here, so once it latches it stays true until
                // the goal starts again.
                super.m_8056_();
                spearmanEntity.timer = 0;
                isRushTowardsTarget = false;
                isDoHurtTarget = false;
                isRunning = false;
                doHurtTargetType = 0;
            }
            @Override
            public void m_8041_() {
                super.m_8041_();
                // Clearing IS_RUN matters because PullOutWeaponGoal refuses to start while it is
                // true; the run modifier is removed at the same time so the base speed returns.
                AttributeInstance speed = spearmanEntity.m_21051_(Attributes.f_22279_);
                spearmanEntity.timer = 0;
                isDoHurtTarget = false;
                isRunning = false;
                spearmanEntity.f_19804_.m_135381_(IS_RUN, false);
                doHurtTargetType = 0;
                speed.m_22130_(SpearmanMasterEntity.SPEED_MODIFIER_RUN);
            }
            @Override
            public void m_8037_() {
                AttributeInstance speed = spearmanEntity.m_21051_(Attributes.f_22279_);
                if (spearmanEntity.m_5448_() != null) {
                    // Cleared on every chase tick, so the predicate falls back to idle or walk
                    // whenever DoHurtTargetGoal is not running.
                    spearmanEntity.f_19804_.m_135381_(IS_MELEE, false);
                    if (attackCooldown <= 0) {
                        super.m_8037_();
                        // run while the target is far away
                        if (spearmanEntity.m_20270_(spearmanEntity.m_5448_()) > 9.5D) {
                            // The check before adding keeps the same modifier from being applied
                            // twice, and the check before removing keeps removal to cases where
                            // the modifier is present; crossing 9.5 switches between the 0.37 and
                            // 0.235 values.
                            if (!speed.m_22109_(SpearmanMasterEntity.SPEED_MODIFIER_RUN))
                                speed.m_22118_(SpearmanMasterEntity.SPEED_MODIFIER_RUN);
                        isRunning = true;
                        } else {
                            if (speed.m_22109_(SpearmanMasterEntity.SPEED_MODIFIER_RUN))
                                speed.m_22130_(SpearmanMasterEntity.SPEED_MODIFIER_RUN);
                            isRunning = false;
                        }
                        spearmanEntity.f_19804_.m_135381_(IS_RUN, isRunning);
                        if (!isRushTowardsTarget) {
                            // Latches on a 1-in-375 roll per tick while the target is closer than
                            // 8.5, so it takes about 375 ticks in range on average to succeed.
                            isRushTowardsTarget = spearmanEntity.m_20270_(spearmanEntity.m_5448_()) < 8.5D && spearmanEntity.m_21187_().nextInt(375) == 0;
                        }
                    } else {
                        // Spacing branch: each tick lowers the cooldown and calls m_24960_ on
                        // m_21563_() for the target, and every 8 to 12 ticks (8 + nextInt(5)) it
                        // picks a move by distance.
                        attackCooldown--;
                        final LivingEntity target = spearmanEntity.m_5448_();
                        spearmanEntity.m_21563_().m_24960_(target, 30, 30);
                        delayCounter = delayCounter - 1;
                        if (delayCounter <= 0) {
                            delayCounter = 8 + spearmanEntity.m_21187_().nextInt(5);
                            if (spearmanEntity.m_20270_(target) <= 5.1D) {
                                // Within 5.1 the move speed is 1.15, or 0.65 when
                                // m_26570_().m_77407_() is at most 2.5, and the next pick is
                                // delayed to 18 to 29 ticks (18 + nextInt(12)).
                                spearmanEntity.m_21573_().m_26519_(target.m_20185_() + (target.m_21187_().nextInt(1) *
                                                (target.m_21187_().nextBoolean() ? 1.14D : -1.14D)),
                                        target.m_20186_(), target.m_20189_() + (target.m_21187_().nextInt(1) *
                                                (target.m_21187_().nextBoolean() ? 1.14D : -1.14D)),
                                        1.15D - (spearmanEntity.m_21573_().m_26570_().m_77407_() <= 2.5D ? 0.5D : 0D));
                                delayCounter = 18 + spearmanEntity.m_21187_().nextInt(12);
                            } else if (spearmanEntity.m_20270_(target) >= 7.6D) {
                                spearmanEntity.m_21573_().m_5624_(target, 1.1D);
                            }
                            // At 7.6 or more the mob heads for the target at 1.1. From 5.5 to 7.5
                            // it calls m_26573_; in the gaps from 5.1 to 5.5 and from 7.5 to 7.6
                            // no move is chosen.
                            if (spearmanEntity.m_20270_(target) >= 5.5D && spearmanEntity.m_20270_(target) <= 7.5D) {
                                spearmanEntity.m_21573_().m_26573_();
                            }
                        }
                    }
                }
            }
            @Override
            protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
                    // Replaces the inherited strike with three reach tests. Besides the distance
                    // comparison, the mob's m_142469_() box is checked against the enemy's box
                    // grown by m_82400_(3.5D) or by m_82377_(4D, 2D, 4D). Any match raises
                    // CAN_MELEE, which DoHurtTargetGoal needs in order to start.
                    if (distToEnemySqr + 64.0D + enemy.m_20205_() <= spearmanEntity.m_20270_(enemy) ||
                            (spearmanEntity.m_142469_().m_82381_(enemy.m_142469_().m_82400_(3.5D))) ||
                            (spearmanEntity.m_142469_().m_82381_(enemy.m_142469_().
                                    m_82377_(4D, 2D, 4D)))) {
                        spearmanEntity.f_19804_.m_135381_(CAN_MELEE, true);
                        // Zeroing timer here gives DoHurtTargetGoal a fresh count, although its
                        // own m_8056_ zeroes it again.
                        spearmanEntity.timer = 0;
                        isDoHurtTarget = true;
                    }
            }
    }
    /**
     * Runs the attack chain. m_8056_ picks type 1, or type 6 one time in eight against a target
     * that is not a Player; m_8037_ plays that type's timeline against the shared timer. When
     * isAttacking() turns false, m_8045_ either ends the goal or, if hasNext was set, moves on to
     * the next type without restarting.
     */
    static class DoHurtTargetGoal extends Goal {
        protected final SpearmanMasterEntity mob;
        /**
         * Assigned only by type 6 from m_21214_() and read by type 7, which moves and damages this
         * entity rather than m_5448_().
         */
        protected LivingEntity target;
        protected int type;
        /**
         * Compared with mob.f_19797_; m_8041_ sets it 10 above the current value, so the goal
         * cannot start again until f_19797_ has grown by 10.
         */
        protected int cooldown;
        /**
         * Recomputed on every tick and used once, in m_8041_, to aim the push away from the
         * target.
         */
        private float dodgeYaw;
        /**
         * Written by the current type during its tick; m_8045_ reads it to choose between ending
         * the goal and chaining.
         */
        protected boolean hasNext;
        /**
         * Snapshot of m_20147_() taken at start; every place that ends a damage block sets
         * noDamages back to this value rather than to false.
         */
        protected boolean inv;
        public DoHurtTargetGoal(SpearmanMasterEntity entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE));
            this.mob = entity;
            this.cooldown = 0;
        }
        public boolean m_8036_() { //calls first
            // All four must hold: a raised CAN_MELEE, a target, the drawn weapon, and a cooldown
            // no later than f_19797_.
            return this.mob.f_19804_.m_135370_(CAN_MELEE) && this.mob.m_5448_() != null &&
                    this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && cooldown <= mob.f_19797_;
        }
        @Override
        public boolean m_8045_() {
            if (!this.hasNext) {
                return this.isAttacking() && this.mob.m_5448_() != null;
            } else {
                // chain into the next attack once the current one is over
                if (!this.isAttacking()) {
                    this.mob.timer = 0;
                    // After type 1 the roll chooses type 2 with a 1/3 chance, otherwise type 7 or
                    // 8 to 10 with equal chances. That makes 2 and 7 each 1/3 overall, and 8, 9
                    // and 10 each 1/9.
                    if (this.type == 1 && this.mob.m_21187_().nextInt(3) == 0) {
                        this.type++;
                    } else if (this.type == 1) {
                        this.type = this.mob.m_21187_().nextBoolean() ? 7 : 8 + this.mob.m_21187_().nextInt(3);
                    } else {
                        // Every other type moves to the next number: 2 to 3 to 4, 6 to 7, and 8
                        // through 11 up to 12.
                        this.type++;
                    }
                    if (this.mob.m_5448_() != null) {
                        // Points the EYES anchor at the target's m_20182_() before the next type
                        // begins, because the chained type starts without m_8056_ running again.
                        this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.mob.m_5448_().m_20182_());
                    }
                    return this.mob.m_5448_() != null;
                }
                return this.mob.m_5448_() != null;
            }
        }
        private boolean isAttacking() {
            // Window length in timer steps: type 1 lasts 11, types 2 and 3 last 7, type 4 lasts
            // 10, type 6 lasts 11, type 7 lasts 15, and every other type lasts 5. Type 5 also
            // continues while timer is below 8 or m_20096_() is false. For example, type 3 ends
            // once timer reaches 7, one step after its strike at 6.
            return this.mob.timer < (this.type == 1 ? 11 : (this.type == 2 ? 7 : (this.type == 3 ? 7 : (this.type == 4 ? 10 :
                    (this.type == 6 ? 11 : (this.type == 7 ? 15 : 5))))))
                    || ((this.type == 5) && (this.mob.timer < 8 || !this.mob.m_20096_()));
        }
        @Override
        public boolean m_6767_() {
            // True only while f_20916_ is above 0 and the target is closer than 6.
            return this.mob.f_20916_ > 0 && this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) < 6.0F;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.type = 1;
            this.inv = this.mob.m_20147_();
            // One chance in eight of opening with type 6 instead of type 1, never against a
            // Player.
            if (this.mob.m_21187_().nextInt(8) == 0 && !(this.mob.m_5448_() instanceof Player)) {
                this.type = 6;
            }
            this.mob.f_19804_.m_135381_(IS_MELEE, true);
            // Clearing CAN_MELEE uses up the trigger from SpearmanMeleeGoal.m_6739_, so the next
            // chain needs a fresh reach test.
            this.mob.f_19804_.m_135381_(CAN_MELEE, false);
            this.mob.f_19804_.m_135381_(MELEE_TYPE, 6);
        }

        @Override
        public void m_8037_() {
            final LivingEntity target = this.mob.m_5448_();
            // With no target the tick returns before timer advances, freezing the current type;
            // moving() reads m_5448_() without its own null check and relies on this one.
            if (target == null) { return; }
            // Incremented first, so the first tick of a type sees timer 1, and a strike at 10
            // lands on that type's tenth tick.
            this.mob.timer++;
            this.mob.m_21573_().m_26573_();
            this.mob.f_19804_.m_135381_(IS_MELEE, true);
            this.mob.f_19804_.m_135381_(MELEE_TYPE, this.type);
            if (this.type == 1) {
                if (this.mob.timer == 10) {
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5,
                            170, 1.00f, 0f, 0.5, true);
                    // Chaining after type 1 depends on the target's f_20916_ being above 0
                    // straight after the area attack.
                    this.hasNext = target.f_20916_ > 0;
                }
                moving(7);
            } else if (this.type == 2) {
                // Damage is blocked for timer 1 to 5 and set back to inv at 6, on the strike tick
                // itself.
                if (this.mob.timer == 6) {
                    this.mob.setNoDamages(this.inv);
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5,
                            230, 0.45f, 0f, 0.5, false);
                }
                if (this.mob.timer < 6) {
                    this.mob.setNoDamages(true);
                }
                moving(4);
                // Types 2 and 3 always set hasNext, so a chain that reaches 2 runs through 3 and
                // ends after 4.
                this.hasNext = true;
            } else if (this.type == 3) {
                // Type 3 blocks damage for timer 1 to 5 but never restores it; type 4 does that at
                // timer 10, or m_8041_ does if the chain ends early.
                if (this.mob.timer < 6) {
                    this.mob.setNoDamages(true);
                }
                if (this.mob.timer == 6) {
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5,
                            180, 0.58f, 0.8, 0.5, false);
                }
                moving(2);
                this.hasNext = true;
            } else if (this.type == 4) {
                if (this.mob.timer == 5) {
                    // The leap adds the target offset, clamped to ±1.7 per axis, to the current
                    // velocity and scales the sum by 0.28. Starting still with the target 4 away
                    // on one axis gives 1.7 × 0.28 = 0.476 on that axis.
                    Vec3 velocity = this.mob.m_20184_()
                            .m_82520_(Math.max(Math.min(target.m_20185_() - this.mob.m_20185_(), 1.7D), -1.7D),
                                    0D,
                                    Math.max(Math.min(target.m_20189_() - this.mob.m_20189_(), 1.7D), -1.7D))
                            .m_82490_(0.28D);
                    // The vertical part is replaced outright by 0.738, not scaled, and the strike
                    // follows at timer 10.
                    this.mob.m_20334_(velocity.f_82479_, 0.738D, velocity.f_82481_);
                }
                if (this.mob.timer == 10) {
                    this.mob.setNoDamages(this.inv);
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5,
                            120, 0.85f, -1, 0.5, false);
                }
                this.hasNext = false;
            } else if (this.type == 5) {
                if (this.mob.timer == 1) {
                    this.mob.m_20184_()
                            .m_82520_(Math.max(Math.min(target.m_20185_() - this.mob.m_20185_(), 1.8D), -1.8D),
                                    0D,
                                    Math.max(Math.min(target.m_20189_() - this.mob.m_20189_(), 1.8D), -1.8D))
                            .m_82490_(0.18D);
                    // At timer 1 the velocity is replaced by a hop of 0.2 upward with no sideways
                    // part.
                    this.mob.m_20334_(0D, 0.2D, 0D);
                }
                if (this.mob.timer == 3) {
                    // Same clamp as type 4 but ±1.8 and a 0.42 scale, so starting still with a far
                    // target gives at most 0.756 per axis, with the vertical part forced to -0.27.
                    Vec3 velocity = this.mob.m_20184_()
                            .m_82520_(Math.max(Math.min(target.m_20185_() - this.mob.m_20185_(), 1.8D), -1.8D),
                                    0D,
                                    Math.max(Math.min(target.m_20189_() - this.mob.m_20189_(), 1.8D), -1.8D))
                            .m_82490_(0.42D);
                    this.mob.m_20334_(velocity.f_82479_, -0.27D, velocity.f_82481_);
                }
                // slam on landing, the cloud prevents hitting twice
                List<AreaEffectCloud> clouds = this.mob.f_19853_.m_45976_(AreaEffectCloud.class, this.mob.m_142469_());
                // The test runs on every type 5 tick. Only ground contact with no AreaEffectCloud
                // inside the mob's m_142469_() box triggers the 2.22f area attack and spawns a new
                // cloud.
                if (this.mob.m_20096_() && clouds.isEmpty()) {
                    this.mob.m_5496_(SoundEvents.f_11913_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5, 170,
                            2.22f, 0.35, 0.5, true);

                    final AreaEffectCloud areaEffectCloudEntity = new AreaEffectCloud(this.mob.f_19853_, this.mob.m_20185_(),
                            this.mob.m_20227_(0.5D), this.mob.m_20189_());
                    areaEffectCloudEntity.m_19724_(ParticleTypes.f_123813_);
                    areaEffectCloudEntity.m_19712_(3.25F);
                    areaEffectCloudEntity.m_19734_(6);

                    this.mob.f_19853_.m_7967_(areaEffectCloudEntity);
                }
                this.hasNext = false;
            } else if (this.type == 6) {
                // Set true on every type 6 tick, including after the strike, so the restore to inv
                // at 10 lasts only until the next tick; type 7 at its timer 10 or m_8041_ restores
                // it for good.
                this.mob.setNoDamages(true);
                moving(7);
                if (this.mob.timer == 10) {
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5, 170,
                            0.555f, 0, 0.5D, true);
                    // m_21214_() is kept in the goal's target field for type 7; the chain
                    // continues only if that value is non-null and m_6084_() holds for it.
                    this.target = this.mob.m_21214_();
                    this.hasNext = this.target != null && this.target.m_6084_();
                    this.mob.setNoDamages(this.inv);
                }
                if (this.hasNext) {
                    // Because type 6's window ends when timer reaches 11, this block runs once, on
                    // that tick, just before m_8045_ chains into type 7. The m_5448_() target is
                    // placed 2.25 out and 0.175 to the side of the mob, using m_146908_(), at the
                    // mob's own height.
                    if (this.mob.timer > 10) {
                        // keep the current target in front of the spear
                        float radius = 2.25F;
                        float sideOffset = 0.175F;
                        float yaw = (float) (Math.PI / 180.0D) * this.mob.m_146908_();
                        float sideX = Mth.m_14089_(this.mob.m_146908_() * ((float) Math.PI / 180F));
                        float sideZ = Mth.m_14031_(this.mob.m_146908_() * ((float) Math.PI / 180F));
                        double forwardX = radius * Mth.m_14031_((float) (Math.PI + yaw));
                        double height = 0;
                        double forwardZ = radius * Mth.m_14089_(yaw);
                        target.m_6027_(this.mob.m_20185_() + sideX * sideOffset + forwardX, this.mob.m_20186_() + height, this.mob.m_20189_() + sideZ * sideOffset + forwardZ);
                    }
                }
            } else if (this.type == 7) {
                // carry the impaled entity over the head
                float radius = (float) (this.mob.timer == 6 ? 2.25D : (this.mob.timer == 7 ? 0.2D : (this.mob.timer == 8 ? -2.25D :
                        this.mob.timer > 8 ? -2.25D : 2.25D)));
                // The radius is 2.25 up to timer 6, 0.2 at 7 and -2.25 from 8 onward, so the
                // position moves from one side of the mob, across it, to the opposite side.
                float sideOffset = 0.175F;
                float yaw = (float) (Math.PI / 180.0D) * this.mob.m_146908_();
                float sideX = Mth.m_14089_(this.mob.m_146908_() * ((float) Math.PI / 180F));
                float sideZ = Mth.m_14031_(this.mob.m_146908_() * ((float) Math.PI / 180F));
                double forwardX = radius * Mth.m_14031_((float) (Math.PI + yaw));
                // The height rises 0.25, 2.2, 2.5 and 2.05 over timers 6 to 9 and is 0 otherwise.
                double height = this.mob.timer == 6 ? 0.25D : (this.mob.timer == 7 ? 2.2D : (this.mob.timer == 8 ? 2.5D :
                        this.mob.timer == 9 ? 2.05D : 0D));
                double forwardZ = radius * Mth.m_14089_(yaw);
                BlockPos blockPos = new BlockPos(this.mob.m_20185_() + sideX * sideOffset + forwardX, this.mob.m_20186_() + height, this.mob.m_20189_() + sideZ * sideOffset + forwardZ);
                // Raises the position one block at a time while m_46859_ is false for it, by at
                // most 30 blocks; once a spot passes, the remaining passes leave it unchanged.
                for (int i = 0; i < 30; i++) {
                    if (!this.mob.f_19853_.m_46859_(blockPos)) {
                        blockPos = blockPos.m_142082_(0, 1, 0);
                    }
                }
                // With no stored target the else branch forces timer to 16, past type 7's 15-step
                // window, so isAttacking() is false at the next check and, with hasNext false, the
                // goal ends.
                if (this.target != null) {
                    // The stored target is moved to the computed block position with both rotation
                    // arguments set to 0.
                    this.target.m_20035_(blockPos, 0.0F, 0.0F);
                    if (this.mob.timer == 10) {
                        this.mob.setNoDamages(this.inv);
                        // Damage is the mob's f_22281_ value times 1.35, which is 3.5 × 1.35 =
                        // 4.725 with the base from createAttributes. If the first m_6469_ call
                        // returns false, the hit is retried with the m_19380_() form of the source
                        // and the amount passed through CombatRules.m_19272_ with the target's
                        // m_21230_() and f_22285_.
                        if (!this.target.m_6469_(DamageSource.m_19370_(this.mob),
                                (float) (this.mob.m_21133_(Attributes.f_22281_) * 1.35F))) {
                            this.target.m_6469_(DamageSource.m_19370_(this.mob).m_19380_(),
                                    CombatRules.m_19272_((float) (this.mob.m_21133_(Attributes.f_22281_) * 1.35F),
                                            this.target.m_21230_(), (float) this.target.m_21133_(Attributes.f_22285_)));
                        }
                    }
                } else { this.mob.timer = 16; }
                // Damage is blocked for timer 1 to 9 and restored to inv at 10, when the hit is
                // dealt.
                if (this.mob.timer < 10) {
                    this.mob.setNoDamages(true);
                }
                this.hasNext = false;
            } else {
                // Types 8 to 12 share one pattern: a push at timer 3 and a strike at 5 within a
                // 5-step window, with hasNext true while type is below 12. A chain from 8
                // therefore gives five swings, and one from 10 gives three.
                if (this.mob.timer == 5) {
                    this.mob.m_5496_(SoundEvents.f_12317_, 1, 1);
                    CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5,
                            170, 0.65f, 0f, 0.5, false);
                }
                moving(3);
                this.hasNext = this.type < 12;
            }
            // Takes f_20883_ modulo 360, adds 90 and a random amount from -75 to +75, giving 15 to
            // 165 degrees past it. With f_20883_ at 0 and nextFloat 0.5 the result is 90 degrees,
            // which m_8041_ turns into roughly (0, -1) added to the first and third velocity
            // components.
            this.dodgeYaw = (float) Math.toRadians(this.mob.f_20883_ % 360.0F + 90F + (this.mob.m_21187_().nextFloat() * 150F) - 75F);
        }
        private void moving(int i) {
            // Fires only on the tick where timer equals i, adding the offset to the target divided
            // by π to the velocity; a target 6 away on one axis adds about 1.91 on that axis.
            if (this.mob.timer == i) {
                this.mob.m_20256_(this.mob.m_20184_()
                        .m_82520_(((this.mob.m_5448_().m_20185_() - this.mob.m_20185_()) / 3.1415926535897932D),
                                0,
                                ((this.mob.m_5448_().m_20189_() - this.mob.m_20189_()) / 3.1415926535897932D)));
            }
        }
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            // Blocks a restart until f_19797_ has advanced by 10, even if CAN_MELEE is raised
            // again at once.
            this.cooldown = this.mob.f_19797_ + 10;
            this.mob.f_19804_.m_135381_(IS_MELEE, false);
            // Restoring inv here ends any wind-up block that a type left set, such as type 3's or
            // the one type 6 sets again after its strike.
            this.mob.setNoDamages(this.inv);
            if (this.mob.m_5448_() != null) {
                // The push happens only when a target remains and m_6084_() holds for it, and the
                // vertical part is replaced by 0.1.
                if (this.mob.m_5448_().m_6084_()) {
                    float speed = -1F;
                    Vec3 velocity = this.mob.m_20184_()
                            .m_82520_(speed * Math.cos(this.dodgeYaw),
                                    0D,
                                    speed * Math.sin(this.dodgeYaw));
                    this.mob.m_20334_(velocity.f_82479_, 0.1D, velocity.f_82481_);
                }
            }
        }
    }
    /**
     * Draws the weapon: m_8056_ raises IS_PULLING_OUT_WEAPON, each tick calls m_26573_ and
     * advances timer, and the goal continues while timer is below 10. m_8041_ then sets
     * IS_PULLED_OUT_WEAPON whether or not a target is still present.
     */
    static class PullOutWeaponGoal extends Goal {
        private final SpearmanMasterEntity mob;
        public PullOutWeaponGoal(SpearmanMasterEntity entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = entity;
        }
        public boolean m_8036_() { //calls first
            // IS_RUN must be false; SpearmanMeleeGoal.m_8041_ clears it when the chase stops.
            return this.mob.m_5448_() != null && !this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && !this.mob.f_19804_.m_135370_(IS_RUN);
        }
        @Override
        public boolean m_6767_() {
            // True only once timer has reached 10, the same point at which m_8045_ turns false.
            return this.mob.timer >= 10;
        }
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 10;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, true);
        }
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            // Setting the drawn flag here is what allows SpearmanMeleeGoal and DoHurtTargetGoal to
            // start.
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, true);
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, false);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30, 30);
            }
        }
    }
    /**
     * Puts the weapon away. It starts only with no target and the weapon drawn, after a 1-in-35
     * roll on each check, runs until timer reaches 11, and then clears both weapon flags.
     */
    static class WithdrawWeaponGoal extends Goal {
        private final SpearmanMasterEntity mob;
        public WithdrawWeaponGoal(SpearmanMasterEntity entity) {
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = entity;
        }
        public boolean m_8036_() { //calls first
            return this.mob.m_5448_() == null && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && this.mob.m_21187_().nextInt(35) == 0;
        }

        @Override
        public boolean m_8045_() {
            return this.mob.timer < 11;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, true);
        }
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, false);
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, false);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            // The target was null at start; this check covers one appearing during the 11 steps,
            // which does not stop the goal because m_8045_ looks only at timer.
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30, 30);
            }
        }
    }
}
