/*
 * Defines an illager mob that draws a weapon once it has a target. It then shoots bullet
 * projectiles, either as single shots or as six-shot bursts, and it can dodge, dash, reload and
 * holster the weapon, with GeckoLib animations for each state. The goals registered in m_8099_
 * drive this behaviour. Each goal sets a boolean key in f_19804_ in its m_8056_ and clears it in
 * m_8041_, often also setting a cooldown that m_6075_ counts down by one per call. predicate and
 * predicateRot read the same keys to pick animations, and m_6075_'s client branch reads them to
 * time muzzle particles against the shot timers in DoHurtTargetGoal. All goals share the single
 * timer field and zero it when they begin and end, and shooting or dodging can begin only while
 * IS_PULLED_OUT_WEAPON is true.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.entities.ai.AvoidAndApproachTargetGoal;
import com.lornevik.mod.illager_more.entities.projectile.BulletProjectile;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;

import java.util.EnumSet;

import javax.annotation.Nonnull;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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

/**
 * bulletNum, timer and MemoryTimeAfterTargetDisappears are plain fields, while everything the
 * animation code reads goes through the f_19804_ keys below. The client branch of m_6075_
 * therefore counts its own timer from IS_ATTACK instead of reading the goals' count.
 */
public class CowboyEntity extends AbstractIllager implements IAnimatable {
    /**
     * Each key is registered against CowboyEntity.class and given its starting value in m_8097_.
     * The boolean keys mark which action is running, and the goals write them while predicate,
     * predicateRot and m_6075_ read them.
     */
    public final static EntityDataAccessor<Boolean> IS_PULLED_OUT_WEAPON = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_PULLING_OUT_WEAPON = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_WITHDRAW_WEAPON = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_DODGE = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_DASH = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_ATTACK = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_RELOAD = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    public final static EntityDataAccessor<Boolean> IS_ATTACK_P = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135035_);
    /**
     * These three countdowns are decremented by TickReduction, one step per server-side m_6075_
     * call, and they stop at 0.
     */
    public final static EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    public final static EntityDataAccessor<Integer> DODGE_TICK = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    public final static EntityDataAccessor<Integer> DASH_TICK = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Cooldowns that block a goal's m_8036_ until they reach 0. CooldownReduction lowers each by
     * one per server-side m_6075_ call, so a value of 30 set in m_8041_ keeps that goal out for 30
     * calls.
     */
    public final static EntityDataAccessor<Integer> ATTACK_COOLDOWN = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    public final static EntityDataAccessor<Integer> DODGE_COOLDOWN = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    public final static EntityDataAccessor<Integer> DASH_COOLDOWN = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * 0 until the first attack, 1 for a single shot and 2 for a six-shot burst. It selects between
     * the "attack" and "attack_fast" animations and between the particle frames in m_6075_.
     */
    public final static EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(CowboyEntity.class, EntityDataSerializers.f_135028_);
    /**
     * A shared step counter: each goal increments it once per m_8037_ and compares it with fixed
     * frames, so starting one goal restarts the count for any other goal that uses it.
     */
    protected int timer;
    /**
     * Rounds left before a reload. It starts at 6, the same value ReloadGoal refills to, and
     * attack() lowers it by one per shot fired.
     */
    protected int bulletNum;

    // tick count until which the weapon stays drawn after the target is gone
    protected int MemoryTimeAfterTargetDisappears;

    /**
     * Returned by getFactory so GeckoLib can keep this entity's animation state.
     */
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * timer and MemoryTimeAfterTargetDisappears start at 0, so WithdrawWeaponGoal's time check
     * already passes before any target has been seen.
     */
    public CowboyEntity(EntityType<? extends AbstractIllager> entityType, Level level) {
        super(entityType, level);
        timer = 0;
        bulletNum = 6;
        f_21364_ = 15;
        MemoryTimeAfterTargetDisappears = 0;
    }
    /**
     * Anything the superclass already accepts counts as an ally. Otherwise, entities of
     * MobType.f_21643_ and Raiders count as allies only when neither side returns a non-null
     * m_5647_().
     */
    @Override
    public boolean m_7307_(Entity entityIn) {
        if (super.m_7307_(entityIn)) {
            return true;
        } else if(entityIn instanceof LivingEntity && ((LivingEntity) entityIn).m_6336_() == MobType.f_21643_ || entityIn instanceof Raider) {
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        }else{
            return false;
        }
    }
    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }
    /**
     * Behaviour goals go into f_21345_ and targeting goals (HurtByTargetGoal,
     * NearestAttackableTargetGoal) into f_21346_. Reload, shooting and drawing share the lowest
     * number, 0, with FloatGoal.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0,new ReloadGoal(this));
        this.f_21345_.m_25352_(0,new DoHurtTargetGoal(this));
        this.f_21345_.m_25352_(0,new PullOutWeaponGoal(this));
        this.f_21345_.m_25352_(1,new WithdrawWeaponGoal(this));
        this.f_21345_.m_25352_(1,new DodgeGoal(this));
        this.f_21345_.m_25352_(2,new DashGoal(this));
        this.f_21345_.m_25352_(5, new AvoidAndApproachTargetGoal<>(this, LivingEntity.class, 8.5F,0.675D, 1.1D, true));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Targets are chosen from Players first, then villagers and iron golems, while
        // HurtByTargetGoal answers attacks made on this mob.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }
    /**
     * On the non-client branch, each call refreshes the weapon memory and steps every countdown
     * down by one. On the client branch, it only spawns effects.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!f_19853_.m_5776_()) {
            if (this.m_5448_() != null) {
                // Re-armed on every call while m_5448_() is non-null. With f_19797_ at 1000 the
                // stored value is 1080, so WithdrawWeaponGoal cannot start until f_19797_ reaches
                // 1080, which is 80 steps after the target was last present.
                MemoryTimeAfterTargetDisappears = f_19797_+80;
            }
            CooldownReduction();
            TickReduction();
        } else {
            // Client side only. The client counts its own timer while the synced IS_ATTACK flag is
            // set, and this decides whether to spawn the muzzle particles for the current shot frame.
            this.timer = this.f_19804_.m_135370_(IS_ATTACK) ? this.timer + 1 : 0;
            // For a single shot the particles go off when the client timer is 2, the same frame at
            // which DoHurtTargetGoal calls attack(2).
            boolean isAttackP=this.f_19804_.m_135370_(ATTACK_TYPE)==1&&timer==2;

            // For a burst, frames 9, 11, 13, 15, 17 and 19 match the six attack() calls in
            // DoHurtTargetGoal. Requiring IS_ATTACK again keeps a stale timer from firing after
            // the attack flag has cleared.
            isAttackP = (isAttackP||
                    this.f_19804_.m_135370_(ATTACK_TYPE)==2&&(timer==9||timer==11||timer==13||timer==15||timer==17||timer==19))&&
                            this.f_19804_.m_135370_(IS_ATTACK);

            if (isAttackP) {
                // The same offset from CombatEvent.getOffsetPos that attack() uses for the
                // bullet's start, so the smoke appears where the shot leaves.
                Vec3 pos = CombatEvent.getOffsetPos(this,0D,1.335D,1.45D,this.f_20883_);
                // f_20883_ plus 90 degrees, in radians. cos and sin of this angle give the
                // horizontal direction that the particle drift is biased toward.
                float shotYaw = (float) Math.toRadians(f_20883_ % 360.0F + 90.0F);
                float speed=1.5f;
                // Each of the 12 particles gets Gaussian noise plus 1.5 along the shot direction,
                // all scaled by 0.05. That gives a mean drift of 0.075 forward with a spread of
                // 0.05 on every axis; with shotYaw at 0 the mean is (0.075, 0, 0).
                for (int i = 0; i < 12; ++i) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123759_, pos.m_7096_(),pos.m_7098_(), pos.m_7094_(),
                            (this.m_21187_().nextGaussian() + speed * Math.cos(shotYaw)) * 0.05D,
                            (this.m_21187_().nextGaussian()) * 0.05D,
                            (this.m_21187_().nextGaussian() + speed * Math.sin(shotYaw)) * 0.05D);
                }
                this.f_19804_.m_135381_(IS_ATTACK_P, false);
            }
        }
    }

    /**
     * Each cooldown drops by one per call and is left alone at 0, so it never goes negative. A
     * dodge's DASH_COOLDOWN of 35 therefore clears after 35 calls.
     */
    protected void CooldownReduction() {
        if (this.f_19804_.m_135370_(DASH_COOLDOWN) > 0) this.f_19804_.m_135381_(DASH_COOLDOWN, this.f_19804_.m_135370_(DASH_COOLDOWN) - 1);
        if (this.f_19804_.m_135370_(ATTACK_COOLDOWN) > 0) this.f_19804_.m_135381_(ATTACK_COOLDOWN, this.f_19804_.m_135370_(ATTACK_COOLDOWN) - 1);
        if (this.f_19804_.m_135370_(DODGE_COOLDOWN) > 0) this.f_19804_.m_135381_(DODGE_COOLDOWN, this.f_19804_.m_135370_(DODGE_COOLDOWN) - 1);
    }

    /**
     * Same floor-at-zero countdown as CooldownReduction, applied to the three *_TICK keys.
     */
    protected void TickReduction() {
        if (this.f_19804_.m_135370_(DASH_TICK) > 0) this.f_19804_.m_135381_(DASH_TICK, this.f_19804_.m_135370_(DASH_TICK) - 1);
        if (this.f_19804_.m_135370_(ATTACK_TICK) > 0) this.f_19804_.m_135381_(ATTACK_TICK, this.f_19804_.m_135370_(ATTACK_TICK) - 1);
        if (this.f_19804_.m_135370_(DODGE_TICK) > 0) this.f_19804_.m_135381_(DODGE_TICK, this.f_19804_.m_135370_(DODGE_TICK) - 1);
    }


    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // Two controllers run side by side. "r" uses predicateRot with no transition, and
        // "controller" uses predicate with a transition length of 2.
        animationData.addAnimationController(new AnimationController(this, "r", 0, this::predicateRot));
        animationData.addAnimationController(new AnimationController(this, "controller", 2, this::predicate));
    }
    /**
     * The four armour pieces are put on before the superclass call, so whatever the superclass
     * does during spawn already sees them equipped.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.COWBOY_HAT.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.COWBOY_ROBES.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.COWBOY_PANTS.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.COWBOY_SHOES.get()));

        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }
    /**
     * Every accessor declared at the top gets its default here: false for the flags and 0 for the
     * counters and ATTACK_TYPE. That is why ATTACK_TYPE reads as 0 before the first attack.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_DASH, false);
        this.f_19804_.m_135372_(IS_DODGE, false);
        this.f_19804_.m_135372_(IS_ATTACK, false);
        this.f_19804_.m_135372_(IS_ATTACK_P, false);
        this.f_19804_.m_135372_(IS_RELOAD, false);
        this.f_19804_.m_135372_(IS_PULLED_OUT_WEAPON, false);
        this.f_19804_.m_135372_(IS_PULLING_OUT_WEAPON, false);
        this.f_19804_.m_135372_(IS_WITHDRAW_WEAPON, false);
        this.f_19804_.m_135372_(DASH_TICK, 0);
        this.f_19804_.m_135372_(DODGE_TICK, 0);
        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(DASH_COOLDOWN, 0);
        this.f_19804_.m_135372_(DODGE_COOLDOWN, 0);
        this.f_19804_.m_135372_(ATTACK_COOLDOWN, 0);
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);

    }
    /**
     * Does nothing with either argument.
     */
    @Override
    public void m_7895_(int wave, boolean unused) {}

    /**
     * The flags are tested in a fixed order and the first true one wins. Drawing, holstering and
     * reloading take precedence over attacking, which comes before dodging and dashing. Only when
     * no action flag is set does movement choose between idle and walk.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {

        event.getController().setAnimationSpeed(1);

        Vec3 velocity = this.m_20184_();
        // Horizontal speed: m_14116_ of the squared f_82479_ and f_82481_ parts of m_20184_(). The
        // vertical part is left out, so falling does not change the walk rate.
        float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));

        if (this.f_19804_.m_135370_(IS_PULLING_OUT_WEAPON)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("pull_out_weapon", true));
        } else if (this.f_19804_.m_135370_(IS_WITHDRAW_WEAPON)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("pull_down_weapon", true));
        } else if (this.f_19804_.m_135370_(IS_RELOAD)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("reload_bullet", true));
        } else if (this.f_19804_.m_135370_(IS_ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(ATTACK_TYPE)==1?"attack":"attack_fast", true));
        } else if (this.f_19804_.m_135370_(IS_DODGE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("dodge", true));
        } else if (this.f_19804_.m_135370_(IS_DASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("dash", true));
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)?"idle_pulled_out_weapon":"idle", true));
        } else {
            //idle = not move
            //walk = do not holding weapon
            event.getController().setAnimationSpeed(Math.max(groundSpeed * 20.00F, 0.15D));
            // The speed set just above is groundSpeed × 20 with a floor of 0.15. A ground speed of
            // 0.1 gives a playback rate of 2.0, and 0.005 gives 100 × 0.005 → 0.1, which is raised
            // to 0.15.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)?"walk_pulled_out_weapon":"walk", true));
        }
        return PlayState.CONTINUE;
    }
    /**
     * Picks one looping "rot" animation per state: reload, then dodge, then dash, with "rot3" as
     * the fallback. Attacking and drawing have no case of their own and use "rot3".
     */
    private <P extends IAnimatable> PlayState predicateRot(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.0D;
        if (this.f_19804_.m_135370_(IS_RELOAD)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot4", true));
        }else if (this.f_19804_.m_135370_(IS_DODGE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot2", true));
        } else if (this.f_19804_.m_135370_(IS_DASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot", true));
        }else{
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot3",true));
        }
        return PlayState.CONTINUE;
    }
    /**
     * Starts from Monster.m_33035_() and overrides four attributes with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.275F)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22276_, 25.0D)
                .m_22268_(Attributes.f_22281_, 1.5D);
    }

    /**
     * The sound overrides return fixed SoundEvents, whatever the state or damage source.
     */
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
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSourceIn) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    /**
     * Shooting goal. It picks a single shot or a burst, fires on set timer frames while steering
     * the look toward the target, and sets a 6-step ATTACK_COOLDOWN in m_8041_.
     */
    static class DoHurtTargetGoal extends Goal {
        protected final CowboyEntity mob;
        /**
         * 1 means a single shot at frame 2, and 2 means six shots at frames 9 to 19. It also sets
         * the run length in isAttacking.
         */
        protected int type;
        /**
         * Starts false and is set to false on single shots, so navigation is stopped on each
         * m_8037_.
         */
        protected boolean canMoving;
        protected boolean hasNext;
        public DoHurtTargetGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }
        /**
         * A target farther than 16.5 passes the distance clause only when nextBoolean comes up
         * true. At 10 it always passes that clause, and below 6.5 the goal cannot start at all.
         * The weapon must also be drawn and ATTACK_COOLDOWN must be at 0.
         */
        @Override
        public boolean m_8036_() {
            return this.mob.m_5448_() != null
                    && this.mob.m_5448_().m_6084_()
                    && (this.mob.m_21187_().nextBoolean()||this.mob.m_20270_(this.mob.m_5448_())<=16.5D)
                    && this.mob.m_20270_(this.mob.m_5448_())>=6.5D
                    && this.mob.m_142582_(this.mob.m_5448_())
                    && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)
                    && this.mob.f_19804_.m_135370_(ATTACK_COOLDOWN)<=0;
        }
        /**
         * While hasNext is false, the goal keeps running only as long as isAttacking holds and a
         * target is present.
         */
        @Override
        public boolean m_8045_() {
            if (!hasNext) {
                return this.isAttacking() && this.mob.m_5448_() != null;
            } else {
                if (!this.isAttacking()) {
                    this.mob.timer = 0;
                    type++;
                    if (this.mob.bulletNum <= 0) {
                        return false;
                    }
                    return this.mob.m_21187_().nextBoolean() && this.mob.m_5448_() != null && this.mob.m_5448_().f_20916_ > 0;
                } else {
                    return this.mob.m_5448_() != null;
                }
            }
        }
        /**
         * Random run length. For type 1 the timer must stay below 11, 10 or 9, and for type 2
         * below 26, 25 or 24. Running out of bullets ends the attack at once.
         */
        private boolean isAttacking() {
            return this.mob.timer < (type == 1 ? 10 : 25) + 1 - this.mob.m_21187_().nextInt(3) && this.mob.bulletNum > 0;
        }
        /**
         * True when f_20916_ is positive and the target is closer than 6.
         */
        @Override
        public boolean m_6767_() {
            return this.mob.f_20916_ > 0 && this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) < 6.0F;
        }
        /**
         * A 1 in 10 chance of a burst, otherwise a single shot. ATTACK_TYPE is set to 1 here and
         * overwritten with the chosen type on the first m_8037_.
         */
        @Override
        public void m_8056_() {
            this.mob.timer=0;
            type = this.mob.m_21187_().nextInt(10) == 0 ? 2 : 1;
            this.mob.f_19804_.m_135381_(IS_ATTACK,true);
            this.mob.f_19804_.m_135381_(ATTACK_TYPE,1);
        }
        @Override
        public void m_8037_() {
            this.mob.timer++;
            // The timer is raised before attack() checks it, so the first m_8037_ sees 1 and the
            // single shot lands on the second.
            if (type == 1) {
                {
                    attack(2);
                    hasNext = false;
                    canMoving = false;
                }
            } else if (type == 2) {
                // Only the call whose frame equals the current timer fires, so at most one bullet
                // leaves per m_8037_. With 2 bullets left, frames 9 and 11 fire, and isAttacking
                // then sees 0 bullets and ends the goal.
                attack(9);
                attack(11);
                attack(13);
                attack(15);
                attack(17);
                attack(19);
                hasNext = false;
            }

            if (this.mob.m_5448_() == null) {
                hasNext = false;
            }

            if (!canMoving) {
                this.mob.m_21573_().m_26573_();
            }
            if(this.mob.m_5448_()!=null){
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES,this.mob.m_5448_().m_20182_());
            }

            // Written on every step so that the client's animation and particle timing follow the
            // type chosen in m_8056_.
            this.mob.f_19804_.m_135381_(ATTACK_TYPE,type);

        }
        /**
         * Fires only on frame i. It returns without firing if the target is gone, and plays a
         * sound instead of firing if bulletNum is 0 or less.
         */
        private void attack(int i) {
            if (this.mob.timer == i) {

                if (this.mob.m_5448_() == null) {
                    return;
                }
                if(this.mob.bulletNum<=0){
                    this.mob.m_5496_(SoundEvents.f_12443_,2.0F, 2.5F);
                    return;
                }
                // The shot's start point. The deltas below run from this point to the target, so
                // the bullet's direction accounts for the offset.
                Vec3 pos = CombatEvent.getOffsetPos(this.mob,0D,1.335D,1.45D,this.mob.f_20883_);
                double dx = this.mob.m_5448_().m_20185_() - pos.f_82479_;
                // The vertical aim is taken from m_20227_(0.6D) rather than the target's base
                // height.
                double dy = this.mob.m_5448_().m_20227_(0.6D) - pos.f_82480_;
                double dz = this.mob.m_5448_().m_20189_() - pos.f_82481_;
                BulletProjectile bulletProjectile = new BulletProjectile(ModEntityTypes.BULLET.get(), this.mob, dx, dy, dz, this.mob.f_19853_);
                bulletProjectile.m_20219_(pos);
                bulletProjectile.m_5602_(this.mob);
                this.mob.f_19853_.m_7967_(bulletProjectile);
                this.mob.bulletNum--;
                this.mob.m_5496_(SoundEvents.f_12313_, 3.0F, 2.5F);
            }
        }
        /**
         * Clears IS_ATTACK, which also resets the client timer, and blocks the next shot for 6
         * steps of CooldownReduction.
         */
        @Override
        public void m_8041_() {
            this.mob.timer=0;
            this.mob.f_19804_.m_135381_(IS_ATTACK,false);
            this.mob.f_19804_.m_135381_(ATTACK_COOLDOWN, 6);
        }
    }

    /**
     * Sidestep. It holds still for 12 steps, and on step 6 it pushes the mob away from a randomly
     * skewed direction, then sets cooldowns on both dodging and dashing.
     */
    static class DodgeGoal extends Goal {
        private final CowboyEntity mob;
        private float dodgeYaw;
        public DodgeGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }
        /**
         * Triggers when the target is within 12 while m_20069_ or m_20077_ is true, within 7 in
         * any case, or within 13 while f_20916_ is positive. DODGE_COOLDOWN must be 0 and the
         * weapon drawn.
         */
        public boolean m_8036_() {
            return (((this.mob.m_20069_() || this.mob.m_20077_()) && this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.m_20270_(this.mob.m_5448_()) <= 12.0F) || (this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) <= 7.0F) || (this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) <= 13 && this.mob.f_20916_ > 0)) && this.mob.f_19804_.m_135370_(DODGE_COOLDOWN)<=0 && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON);
        }
        @Override
        public boolean m_6767_() {
            return false;
        }
        /**
         * Uses the shared timer, so the goal runs through timer values 1 to 12 unless another goal
         * resets it.
         */
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 12;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE,true);
        }
        /**
         * DASH_COOLDOWN is set 5 higher than the dash's own 30, so a dash cannot follow a dodge
         * sooner than a dash could follow a dash.
         */
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE,false);
            this.mob.f_19804_.m_135381_(DODGE_COOLDOWN, 30);
            this.mob.f_19804_.m_135381_(DASH_COOLDOWN, 35);
            this.mob.f_19804_.m_135381_(DODGE_TICK, 8);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            ++this.mob.timer;

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }

            // Fixed on the first step: f_20883_ plus 90 degrees, plus a random skew of -75 to +75
            // degrees. The later push uses this stored angle.
            if (this.mob.timer == 1) {
                this.dodgeYaw = (float) Math.toRadians(this.mob.f_20883_ % 360.0F + 90.0F + this.mob.m_21187_().nextFloat() * 150.0F - 75.0F);
            }
            // The push happens once, on step 6, and only if m_20096_, m_20069_ or m_20077_ holds.
            // Otherwise the dodge plays with no movement.
            if (this.mob.timer == 6 && (this.mob.m_20096_() || this.mob.m_20069_() || this.mob.m_20077_())) {
                // The negative speed sends the mob opposite the chosen angle. With the angle at 90
                // degrees, the added horizontal offset is (0, -2.5). The vertical part is set to
                // 0.1.
                float speed=-2.5F;
                Vec3 m = this.mob.m_20184_().m_82520_(speed * Math.cos(this.dodgeYaw),0.0D,speed * Math.sin(this.dodgeYaw));
                this.mob.m_20334_(m.f_82479_,0.1D,m.f_82481_);
            }
        }
    }

    /**
     * Same shape as DodgeGoal but pushes forward along the angle with +2.5, and only its own
     * cooldown is set. It also needs no drawn weapon.
     */
    static class DashGoal extends Goal {
        private final CowboyEntity mob;
        public DashGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }
        /**
         * Starts whenever a live target is within 32, or at any range while m_20069_ or m_20077_
         * holds, once DASH_COOLDOWN is 0.
         */
        public boolean m_8036_() {
            return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && (this.mob.m_20270_(this.mob.m_5448_()) <= 32.0F || this.mob.m_20069_() || this.mob.m_20077_()) && this.mob.f_19804_.m_135370_(DASH_COOLDOWN)<=0;
        }
        @Override
        public boolean m_6767_() {
            return false;
        }
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 12;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DASH,true);
        }
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DASH,false);
            // After a dash, another dash needs 30 steps of CooldownReduction.
            this.mob.f_19804_.m_135381_(DASH_COOLDOWN, 30);
            this.mob.f_19804_.m_135381_(DASH_TICK, 8);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            ++this.mob.timer;

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }

            // Recomputed every step with fresh randomness, but only the step-6 value is used for
            // the push.
            float dashYaw = (float) Math.toRadians(this.mob.f_20883_ % 360.0F + 90.0F + this.mob.m_21187_().nextFloat() * 150.0F - 75.0F);
            if (this.mob.timer == 6 && (this.mob.m_20096_() || this.mob.m_20069_() || this.mob.m_20077_())) {
                float speed=2.5F;
                Vec3 m = this.mob.m_20184_().m_82520_(speed * Math.cos(dashYaw),0.0D,speed * Math.sin(dashYaw));
                this.mob.m_20334_(m.f_82479_,0.1D,m.f_82481_);
            }
        }
    }

    /**
     * Plays the draw animation for up to 20 steps. Its m_8041_ is the only place in the shown code
     * where IS_PULLED_OUT_WEAPON becomes true, which shooting and dodging depend on.
     */
    static class PullOutWeaponGoal extends Goal {
        private final CowboyEntity mob;
        public PullOutWeaponGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }
        public boolean m_8036_() {
            return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && !this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON);
        }
        /**
         * m_6767_ turns true from step 10, and m_8045_ holds until step 20.
         */
        @Override
        public boolean m_6767_() {
            return this.mob.timer >= 10;
        }
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 20;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON,true);
        }
        /**
         * IS_PULLED_OUT_WEAPON is set before the pulling flag clears, so predicate never sees
         * neither flag set between the two writes.
         */
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON,true);
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON,false);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            ++this.mob.timer;

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }
        }
    }

    /**
     * Refills the magazine. It plays sounds on steps 2, 7 and 9 and sets bulletNum back to 6 in
     * m_8041_.
     */
    static class ReloadGoal extends Goal {
        private final CowboyEntity mob;
        public ReloadGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }
        /**
         * An empty magazine always qualifies. A partial one reloads only when there is no live
         * target: 3 rounds with a live target do not reload, but 3 with no target do.
         */
        public boolean m_8036_() {
            return ((this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_()) && this.mob.bulletNum < 6) || this.mob.bulletNum<=0;
        }
        @Override
        public boolean m_6767_() {
            return this.mob.timer >= 10;
        }
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 20;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_RELOAD,Boolean.TRUE);
        }
        /**
         * The refill happens here, whatever value the timer reached.
         */
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_RELOAD,false);
            this.mob.bulletNum = 6;
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            ++this.mob.timer;
            // This sound plays on step 2, and sound() plays a second one on steps 7 and 9.
            if (this.mob.timer == 2) {
                this.mob.m_5496_(SoundEvents.f_12482_, 1.0F, 1.0F);
            }
            sound(7);
            sound(9);

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }
        }
        protected void sound(int i) {
            if (this.mob.timer == i) {
                this.mob.m_5496_(SoundEvents.f_12444_, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Holsters the weapon once the target is gone and the memory time has run out. Its m_8041_
     * clears IS_PULLED_OUT_WEAPON, so PullOutWeaponGoal must run again before the next shot.
     */
    static class WithdrawWeaponGoal extends Goal {
        private final CowboyEntity mob;
        public WithdrawWeaponGoal(CowboyEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }
        @Override
        public boolean m_8036_() {
            // Needs a missing or dead target, a drawn weapon, and f_19797_ at or past the value
            // m_6075_ last stored. That is 80 steps after m_5448_() was last non-null.
            return ((this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_())&& this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)&& this.mob.MemoryTimeAfterTargetDisappears<=this.mob.f_19797_);
        }
        @Override
        public boolean m_8045_() {
            return this.mob.timer < 20;
        }
        @Override
        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_WITHDRAW_WEAPON,true);
        }
        /**
         * Both flags are cleared together, which returns predicate to the unarmed idle and walk
         * animations.
         */
        @Override
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON,false);
            this.mob.f_19804_.m_135381_(IS_WITHDRAW_WEAPON,false);
        }
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            ++this.mob.timer;

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }
        }
    }
}
