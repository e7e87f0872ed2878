/*
 * Implements a sword-fighting illager whose combat is split into small AI goals that coordinate
 * through synched flags and countdowns. A fight typically runs like this: a target appears,
 * PullOutWeaponGoal draws the katana, SamuraiAttackGoal closes in and raises CAN_MELEE, and
 * DoHurtTargetGoal plays a chained chop combo. The combo then leaves MELEE_COOLDOWN, and possibly
 * CAN_DODGE_ROLL, for the avoid, dodge, roll, dash and jump goals to react to. Each tick m_8107_
 * counts the cooldowns down, shares targets with nearby samurai and decays the parry counter,
 * while m_6469_ turns incoming hits into deflections, evasions or parries using the same state.
 * Most goals share the entity's single timer field, so each zeroes it on start and stop. The three
 * GeckoLib predicates read the flags to choose animations.
 */
package com.lornevik.mod.illager_more.entities;

import com.google.common.collect.Maps;
import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;
import com.lornevik.mod.illager_more.entities.ai.AvoidAndApproachTargetGoal;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class NewSamuraiEntity extends AbstractIllager implements IAnimatable {


    public static final UUID SPEED_MODIFIER_RUNNING_UUID = UUID.fromString("05cd373b-0ff1-4ded-8630-b380232ed7b1");
    /**
     * Adds 0.1 to an attribute value by plain addition when applied; the fixed UUID gives the
     * modifier a stable identity.
     */
    public static final AttributeModifier SPEED_MODIFIER_RUN = new AttributeModifier(SPEED_MODIFIER_RUNNING_UUID, "Running speed increase", 0.1, AttributeModifier.Operation.ADDITION);
    /**
     * Every accessor in this block is registered against this class, and m_8097_ gives each one a
     * default. The Boolean ones mark which action is in progress or allowed next, and the Integer
     * ones hold countdowns and animation variants. The goals, the per-tick method and the
     * animation predicates all read them.
     */
    public static final EntityDataAccessor<Boolean> IS_PULLED_OUT_WEAPON =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_PULLING_OUT_WEAPON =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_WITHDRAW_WEAPON =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * One-shot request for a combo: SamuraiAttackGoal sets it when the target is within reach, and
     * DoHurtTargetGoal clears it the moment it starts.
     */
    public static final EntityDataAccessor<Boolean> CAN_MELEE =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Raised by JumpGoal once the mob's box touches the target's inflated box; it ends the jump
     * and starts JumpDoHurtTargetGoal, which clears it again.
     */
    public static final EntityDataAccessor<Boolean> CAN_JUMP_MELEE =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_MELEE=
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_MELEE_FAST=
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_DESTROY_PROJECTILES=
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_DODGE =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set at the end of a combo only while DODGE_COOLDOWN is still running, and cleared by
     * DodgeRollGoal when it stops, so at most one roll follows each combo.
     */
    public static final EntityDataAccessor<Boolean> CAN_DODGE_ROLL =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_DODGE_ROLL =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_PARRY =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_JUMP =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_JUMP_ATTACK =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_DASH =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    public static final EntityDataAccessor<Boolean> IS_RUN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Starts at 15 on a successful parry and is counted down by TickReduction; while positive,
     * m_8107_ holds the mob still with its weapon drawn and the parry animation plays.
     */
    public static final EntityDataAccessor<Integer> PARRY_TICK =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> DODGE_TICK =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> DASH_TICK =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> BLOCK_TICK =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> PARRY_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> DODGE_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Set to 25 when a combo ends and to 8 after a jump slash. While positive,
     * SamuraiAvoidEntityGoal can run and DodgeGoal gains its close-range trigger. DashGoal zeroes
     * it.
     */
    public static final EntityDataAccessor<Integer> MELEE_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> DESTROY_PROJECTILES_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> DASH_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    public static final EntityDataAccessor<Integer> JUMP_COOLDOWN =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Mirrors DoHurtTargetGoal.type (0, 1 or 2) so the animation predicate can pick attacks,
     * attacks2 or attacks3.
     */
    public static final EntityDataAccessor<Integer> MELEE_TYPE =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Cycles 0 to 3 over consecutive deflections to vary the swing effect and animation; m_8107_
     * puts it back to 0 every 60 of f_19797_ while no deflection runs.
     */
    public static final EntityDataAccessor<Integer> DESTROY_PROJECTILES_TYPE =
            SynchedEntityData.m_135353_(NewSamuraiEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Step counter shared by whichever combat goal is running. Every goal zeroes it in its start
     * and stop methods and compares it against its own thresholds, so the goals must not step it
     * at the same time.
     */
    protected int timer;

    /**
     * Set to 2 after each combo swing and counted down by TickReduction; while positive, m_6469_
     * refuses about half of the qualifying hits on a coin flip.
     */
    protected int noDamagesTimer;

    /**
     * Parry streak count. Both parry branches require it to be at most 8, it selects the parry
     * animation variant, and DoHurtTargetGoal compares it with a snapshot to detect a parry during
     * a combo.
     */
    protected int parryTimes;

    /**
     * Ticks left before parryTimes starts to shrink; every parry resets it to 100.
     */
    protected int haveNotParryTimes;

    /**
     * Holds f_19797_ plus 90 from the last tick a target was present; WithdrawWeaponGoal waits
     * until f_19797_ reaches it.
     */
    protected int MemoryTimeAfterTargetDisappears;

    /**
     * Collects projectiles found near the mob at spawn and during dodges, rolls and dashes. This
     * class only appends to it, duplicates included, and never removes entries.
     */
    protected List<Projectile> reboundedProjectiles;

    public byte samuraiLevel;

    /**
     * Taken from config at construction and replaced by the saved value on load. It scales parry
     * odds, reach rolls, chase speed, combo length, drops and which advanced goals may run at all.
     */
    public int aiStrength;

    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public NewSamuraiEntity(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
        this.timer = 0;
        this.samuraiLevel = 0;
        this.parryTimes = 0;
        this.noDamagesTimer = 0;
        this.f_21364_ = 15;
        this.haveNotParryTimes = 0;
        this.MemoryTimeAfterTargetDisappears = 0;
        this.reboundedProjectiles = new ArrayList<>();
        this.aiStrength = IllagerAdditionsConfig.samurai_ai_strength.get();
    }

    /**
     * Extra stacks are added only when the entity type is SAMURAI itself, so subclasses registered
     * under another type skip them. The loop runs from 3 - aiStrength up to 3, giving aiStrength +
     * 1 stacks: 3 at strength 2, 4 at strength 3. The superclass then adds its own drops.
     */
    protected void m_7472_(@Nonnull DamageSource source, int looting, boolean recentlyHit) {
        if (this.m_6095_() == ModEntityTypes.SAMURAI.get()) {
            for (int drop = 3 - this.aiStrength; drop < 4; ++drop) {
                this.m_19983_(new ItemStack(Items.f_42616_));
            }
        }

        super.m_7472_(source, looting, recentlyHit);
    }



    protected boolean isElitesSamurai() {
        return false; }

    public boolean m_20147_(){ return super.m_20147_(); }




    /**
     * Returns the live list rather than a copy, so callers see and can change the entity's own
     * entries.
     */
    public List<Projectile> getReboundedProjectiles() { return this.reboundedProjectiles; }

    public int getTimer() { return this.timer; }

    public AbstractIllager.IllagerArmPose m_6768_() {
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    /**
     * Ignores its arguments and always returns false without consulting the superclass.
     */
    public boolean m_142535_(float fallDistance, float damageMultiplier, @Nonnull DamageSource damageSource) {
        return false;
    }

    /**
     * Saves aiStrength under AIStrength so a reloaded mob keeps the strength it spawned with, even
     * if the config value has changed since.
     */
    public void m_7380_(@Nonnull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AIStrength", this.aiStrength);

    }

    public void m_7378_(@Nonnull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Replaces the config value set by the constructor with the stored one.
        this.aiStrength = compoundTag.m_128451_("AIStrength");

    }

    @Nullable
    public SpawnGroupData m_6518_(@Nonnull ServerLevelAccessor level, @Nonnull DifficultyInstance difficulty, @Nonnull MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Equipment is chosen before the superclass runs. Every projectile inside the mob's box
        // inflated by 128 is recorded into reboundedProjectiles at spawn.
        this.m_6851_(difficulty);
        this.m_6850_(difficulty);
        this.reboundedProjectiles.addAll(this.f_19853_.m_45976_(Projectile.class, this.m_142469_().m_82400_(128.0D)));
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    /**
     * A katana is given first when m_37885_() is null, so a mob outside a raid is never unarmed.
     * Raid spawns get their katana from m_7895_ instead.
     */
    protected void m_6851_(@Nonnull DifficultyInstance difficultyInstance) {
        if (this.m_37885_() == null) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.KATANA.get()));
        }
        // Heavy armour is rolled with odds of 1 in (88 - 28 × m_19028_()), so the bound is 88, 60,
        // 32 or 4 for the values 0 to 3. A higher value makes the heavy set far more likely.
        if ( this.m_21187_().nextInt(88 - 28 * difficultyInstance.m_19048_().m_19028_()) == 0) {
            this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.SAMURAI_HELMET.get()));
            this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.SAMURAI_CHESTPLATE.get()));
            this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.SAMURAI_LEGGINGS.get()));
            this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.SAMURAI_BOOTS.get()));

            // The heavy set also multiplies both attribute base values by 1.5, for example 24 from
            // createAttributes becomes 36. The resulting attribute value is then passed to
            // m_21153_ so the increase applies at once.
            this.m_21051_(Attributes.f_22276_).m_22100_(m_21172_(Attributes.f_22276_) * 1.5);
            this.m_21051_(Attributes.f_22281_).m_22100_(m_21172_(Attributes.f_22281_) * 1.5);
            this.m_21153_((float) m_21133_(Attributes.f_22276_));

            if (this.m_37885_() == null) {
                this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.KATANA.get()));
            }
        } else {

            // The light set fills chest, legs and feet only; the head slot stays as it was.
            this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.SAMURAI_ROBES.get()));
            this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.SAMURAI_PANTS.get()));
            this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.SAMURAI_SHOES.get()));
        }
    }

    protected void m_8099_() {
        super.m_8099_();
        // The goals registered here cover floating, wandering and looking around. Retaliation and
        // the search for players, villagers and iron golems are added to f_21346_. The combat
        // goals come from registerAttackGoal.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Retaliates against whatever hurt it, with Raider passed to HurtByTargetGoal's
        // constructor. Players come next, then villagers and iron golems at the same priority.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{Raider.class})).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, (new NearestAttackableTargetGoal(this, Player.class, true)).m_26146_(300));
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal(this, AbstractVillager.class, false)).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
        this.registerAttackGoal();
    }

    /**
     * The combat goals sit at priorities 0 to 2, ahead of the avoid goal at 4 and the chase at 5,
     * so draws, combos, deflections and evasions take precedence over approaching. Being a
     * separate protected method, a subclass can replace this set and keep the base goals.
     * DestroyProjectileGoal declares no flags, unlike the others.
     */
    protected void registerAttackGoal() {
        this.f_21345_.m_25352_(0, new DoHurtTargetGoal(this));
        this.f_21345_.m_25352_(0, new JumpDoHurtTargetGoal(this));
        this.f_21345_.m_25352_(0, new DestroyProjectileGoal(this));
        this.f_21345_.m_25352_(0, new PullOutWeaponGoal(this));
        this.f_21345_.m_25352_(0, new JumpGoal(this));
        this.f_21345_.m_25352_(1, new WithdrawWeaponGoal(this));
        this.f_21345_.m_25352_(1, new DodgeGoal(this));
        this.f_21345_.m_25352_(1, new DodgeRollGoal(this));
        this.f_21345_.m_25352_(2, new DashGoal(this));

        // Only active while MELEE_COOLDOWN is positive, so the mob backs off between combos. The
        // values 6.5, 1.2, 0.65 and true go to AvoidAndApproachTargetGoal.
        this.f_21345_.m_25352_(4, new SamuraiAvoidEntityGoal(this, LivingEntity.class, 6.5F, 1.2, 0.65D, true));
        // Chases the target at 1.2. It never deals damage itself; it only raises CAN_MELEE once
        // the weapon is drawn and the target is close.
        this.f_21345_.m_25352_(5, new SamuraiAttackGoal(this, 1.2D, true));
    }


    /**
     * Runs once per tick. The state updates come before super.m_8107_, and the cooldowns and tick
     * values are counted down afterwards by CooldownReduction and TickReduction.
     */
    public void m_8107_() {
        // During a parry the mob is stopped in place unless a dodge, roll, dash, jump or jump
        // attack is carrying it. Its path is cleared and the weapon is marked drawn so the stance
        // animations apply.
        if(this.f_19804_.m_135370_(PARRY_TICK) > 0){
            if(!this.f_19804_.m_135370_(IS_DODGE) && !this.f_19804_.m_135370_(IS_DODGE_ROLL) && !this.f_19804_.m_135370_(IS_DASH) && !this.f_19804_.m_135370_(IS_JUMP) && !this.f_19804_.m_135370_(IS_JUMP_ATTACK))
                this.m_20256_(Vec3.f_82478_);
            this.m_21573_().m_26573_();
            this.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, true);
        }
        // Every 60 of f_19797_, if no deflection is running, the deflection variant restarts at 0,
        // so a new volley opens with the first swing.
        if (this.f_19797_ % 60 == 0 && !this.f_19804_.m_135370_(IS_DESTROY_PROJECTILES)) {
            this.f_19804_.m_135381_(DESTROY_PROJECTILES_TYPE, 0);
        }

        LivingEntity target = this.m_5448_();
        if (target != null) {
            // Refreshed on every tick that has a target, so the 90-count grace before sheathing
            // only begins once the target is gone.
            this.MemoryTimeAfterTargetDisappears = this.f_19797_ + 90;
        }

        // Share the current target with nearby allied samurai that can see it and have no live target
        for(NewSamuraiEntity samuraiEntity : this.f_19853_.m_45976_(this.getClass(), this.m_142469_().m_82400_(20.0D))) {
            // Only entities of this runtime class inside the box inflated by 20 are scanned, and
            // each must count this mob as an ally. A current target that fails m_6084_() is
            // treated the same as having none.
            if (target != null && samuraiEntity.m_21574_().m_148306_(target) && samuraiEntity.m_7307_(this) && samuraiEntity != this && (samuraiEntity.m_5448_() == null || samuraiEntity.m_5448_() != null && !samuraiEntity.m_5448_().m_6084_())) {
                samuraiEntity.m_6710_(target);
            }
        }

        // haveNotParryTimes drops every tick, and once it reaches zero parryTimes shrinks every
        // tick too: 8 becomes 3 and then 0. The parry budget therefore refills almost at once
        // after 100 ticks without a parry.
        if(--this.haveNotParryTimes <= 0) {
            this.parryTimes = Math.max(this.parryTimes / 2 - 1, 0);
        }
        super.m_8107_();
        this.CooldownReduction();
        this.TickReduction();
    }


    /**
     * Decides whether an incoming hit is passed to the superclass; returning false skips the super
     * call. The checks run in order: the deflection state, the dodge, dash and roll immunities,
     * the two parry rolls, and finally the short window between combo swings.
     */
    public boolean m_6469_(@Nonnull DamageSource source, float amount) {

        this.f_19804_.m_135381_(PARRY_TICK, 0);

        boolean facing = false;

        // While IS_DESTROY_PROJECTILES is set, a source flagged by m_19360_ is refused here
        // whatever the arc scan finds. Its m_7640_ is cast to Projectile.
        if(source.m_19360_() && this.f_19804_.m_135370_(IS_DESTROY_PROJECTILES)) {
            Projectile projectile = (Projectile)source.m_7640_();
            for (Entity entityHit : this.f_19853_.m_45976_(Entity.class, this.m_142469_().m_82377_(4.0D, 4.0D, 4.0D))) {

                float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - this.m_20189_(), entityHit.m_20185_() - this.m_20185_()) * (180 / Math.PI) - 90) % 360);
                float entityAttackingAngle = this.f_20883_ % 360;
                if (entityHitAngle < 0) {
                    entityHitAngle += 360;
                }
                if (entityAttackingAngle < 0) {
                    entityAttackingAngle += 360;
                }
                float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - this.m_20189_()) * (entityHit.m_20189_() - this.m_20189_()) + (entityHit.m_20185_() - this.m_20185_()) * (entityHit.m_20185_() - this.m_20185_()));
                boolean inFront = (entityHitDistance <= 4) && ((entityRelativeAngle <= 65 && entityRelativeAngle >= -65) || (entityRelativeAngle >= 295 || entityRelativeAngle <= -295));
                if (inFront && source.m_7640_() == entityHit) {
                    facing = true;
                    break;
                }
            }
            if(this.f_19804_.m_135370_(IS_DESTROY_PROJECTILES)){
                return false;
            }
        }


        // Only sources for which m_19376_, m_19360_ and m_19372_ are all false reach the evasion
        // and parry logic. Everything else goes straight to the superclass at the end.
        if (!source.m_19376_() && !source.m_19360_() && !source.m_19372_()) {

            if (!source.m_19376_()) {

                // Dodging in the air, any dash and any roll make the mob ignore these hits. A
                // dodge on the ground still takes the hit.
                if (!this.m_20096_() && this.f_19804_.m_135370_(IS_DODGE))
                    return false;

                if (this.f_19804_.m_135370_(IS_DASH))
                    return false;

                if (this.f_19804_.m_135370_(IS_DODGE_ROLL))
                    return false;

                if (this.f_19804_.m_135370_(PARRY_TICK) > 0 && !this.f_19804_.m_135370_(IS_JUMP))
                    return false;


                // facing starts as the result of m_21574_().m_148306_ on the attacker, and the
                // scan below can force it true.
                if (source.m_7639_() != null)
                    facing = this.m_21574_().m_148306_(source.m_7639_());


                for (Entity entityHit : this.f_19853_.m_45976_(Entity.class, this.m_142469_().m_82377_(4.0D, 4.0D, 4.0D))) {


                    // The bearing comes from atan2 of the z and x offsets, minus 90, folded into 0
                    // to 360, so an entity at +z has bearing 0. f_20883_ is folded the same way.
                    // Their difference lies in (-360, 360); for example, with f_20883_ 350 and
                    // bearing 0 it is -350, which the ≤ -295 test accepts as the same 130-degree
                    // arc seen across the seam.
                    float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - this.m_20189_(), entityHit.m_20185_() - this.m_20185_()) * (180 / Math.PI) - 90) % 360);
                    float entityAttackingAngle = this.f_20883_ % 360;
                    if (entityHitAngle < 0) {
                        entityHitAngle += 360;
                    }
                    if (entityAttackingAngle < 0) {
                        entityAttackingAngle += 360;
                    }
                    float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                    // The distance is horizontal only; height differences are ignored.
                    float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - this.m_20189_()) * (entityHit.m_20189_() - this.m_20189_()) + (entityHit.m_20185_() - this.m_20185_()) * (entityHit.m_20185_() - this.m_20185_()));
                    boolean inFront = (entityHitDistance <= 4) && ((entityRelativeAngle <= 65 && entityRelativeAngle >= -65) || (entityRelativeAngle >= 295 || entityRelativeAngle <= -295));
                    // Only the entity that actually delivered the hit, matched through m_7640_,
                    // can set facing.
                    if (inFront && source.m_7640_() == entityHit) {
                        facing = true;
                        break;
                    }
                }

                // Parry while attacking: only against non-player attackers
                if(this.f_19804_.m_135370_(PARRY_COOLDOWN) <= 0 && this.f_19804_.m_135370_(IS_MELEE) && !(source.m_7639_() instanceof Player) && this.parryTimes <= 8){
                    // A parry during a combo succeeds 40% of the time (nextDouble above 0.6) and
                    // needs no facing. A failed roll sends the full hit to the superclass instead
                    // of trying the other parry branch.
                    if (m_21187_().nextDouble() > 0.6){
                        this.haveNotParryTimes = 100;
                        // The count is raised before the check, so from the fifth parry in a
                        // streak each further one also sets an 18-tick PARRY_COOLDOWN.
                        this.parryTimes++;
                        this.f_19804_.m_135381_(PARRY_TICK, 15);
                        if(this.parryTimes > 4)
                            this.f_19804_.m_135381_(PARRY_COOLDOWN, 18);
                        this.m_5496_(SoundEvents.f_12600_, 1.0F, 1.5F);

                        // A living attacker becomes the new target when the mob has no live target
                        // and m_6779_ accepts it.
                        if ((this.m_5448_() == null || this.m_5448_() != null && !this.m_5448_().m_6084_()) && source.m_7639_() instanceof LivingEntity && this.m_6779_((LivingEntity) source.m_7639_())) {
                            this.m_6710_((LivingEntity) source.m_7639_());
                        }
                        return false;
                    }
                    else
                        return super.m_6469_(source, amount);

                }
                else if ((m_21187_().nextInt((4 - this.aiStrength) * (4 - this.aiStrength)) == 0 && this.f_19804_.m_135370_(PARRY_COOLDOWN) <= 0 && facing && this.parryTimes <= 8 && !this.f_19804_.m_135370_(IS_MELEE))) {

                    // Reached when, outside a combo, the attacker is in front, there is no parry
                    // cooldown, parryTimes is at most 8, and nextInt((4 - aiStrength)²) rolled 0.
                    // That roll is certain at strength 3, 1 in 4 at 2, 1 in 9 at 1 and 1 in 16 at
                    // 0.
                    this.haveNotParryTimes = 100;
                    this.f_19804_.m_135381_(PARRY_TICK, 15);
                    // Here the check uses the count before this parry is added, so the cooldown
                    // starts from the sixth parry.
                    if(this.parryTimes > 4)
                        this.f_19804_.m_135381_(PARRY_COOLDOWN, 18);
                    // At aiStrength 3 or more only 3 parries in 5 are counted, so strong samurai
                    // use up the 8-parry budget more slowly.
                    if(this.aiStrength >= 3){
                        if(this.m_21187_().nextInt(5) < 3)
                            this.parryTimes++;
                    }
                    else
                            this.parryTimes++;
                    // The path is cleared so the mob holds its stance for the parry.
                    this.m_21573_().m_26573_();
                    this.m_5496_(SoundEvents.f_12600_, 1.0F, 1.5F);
                    if ((this.m_5448_() == null || this.m_5448_() != null && !this.m_5448_().m_6084_()) && source.m_7639_() instanceof LivingEntity && this.m_6779_((LivingEntity) source.m_7639_())) {
                        this.m_6710_((LivingEntity) source.m_7639_());
                    }

                    // Very heavy hits still get through at 5% of their damage. The threshold is 20
                    // + nextInt(30), so a 40-point hit passes as 2.0 whenever the roll is at most
                    // 20, and any hit under 20 is always refused.
                    return amount >= 20 + m_21187_().nextInt(30) ? super.m_6469_(source, amount * 0.05f) : false;
                }
            }


            // Between combo swings, a coin flip refuses the hit. This does not apply when the
            // direct source is a player or is the mob's own m_142581_().
            if (this.noDamagesTimer > 0 && !(source.m_7640_() instanceof Player) && source.m_7640_() != m_142581_() && m_21187_().nextBoolean()) {
                if ((this.m_5448_() == null || this.m_5448_() != null && !this.m_5448_().m_6084_()) && source.m_7639_() instanceof LivingEntity && this.m_6779_((LivingEntity) source.m_7639_())) {
                    this.m_6710_((LivingEntity) source.m_7639_());
                }
                return false;
            } else
                return super.m_6469_(source, amount);

        }

        return super.m_6469_(source, amount);
    }


    /**
     * Outside a raid the mob only gets a plain katana and returns early. In a raid the katana is
     * enchanted with f_44977_ with probability m_37783_(): level 3 on waves above
     * m_37724_(Difficulty.NORMAL), level 2 otherwise.
     */
    public void m_7895_(int wave, boolean unused) {
        ItemStack katana = new ItemStack(ModItems.KATANA.get());
        Raid raid = this.m_37885_();
            int enchantmentLevel = 2;
            if (raid != null && wave > raid.m_37724_(Difficulty.NORMAL)) {
                enchantmentLevel = 3;
            }

            if(raid == null){
                this.m_8061_(EquipmentSlot.MAINHAND, katana);
                return ;
            }

            boolean applyEnchant = this.f_19796_.nextFloat() <= raid.m_37783_();
            if (applyEnchant) {
                Map<Enchantment, Integer> map = Maps.newHashMap();
                map.put(Enchantments.f_44977_, enchantmentLevel);
                EnchantmentHelper.m_44865_(map, katana);
            }
        this.m_8061_(EquipmentSlot.MAINHAND, katana);

            // A separate roll at half that probability raises both attribute bases by 35%, for
            // example 24 to 32.4, and applies the new value through m_21153_.
            applyEnchant = this.f_19796_.nextFloat() <= raid.m_37783_()/2;
            if (applyEnchant) {
                this.m_21051_(Attributes.f_22276_).m_22100_(m_21172_(Attributes.f_22276_) * 1.35);
                this.m_21051_(Attributes.f_22281_).m_22100_(m_21172_(Attributes.f_22281_) * 1.35);
                this.m_21153_((float) m_21133_(Attributes.f_22276_));
            }
    }

    /**
     * Scans projectiles in the mob's box grown by X, Y and Z and uses the same bearing test as
     * m_6469_, with arc/2 allowed on either side. With arc 170, relative angles within ±85 are
     * accepted, and beyond ±275 across the seam.
     */
    public static void DestroyProjectiles(@Nonnull NewSamuraiEntity samuraiEntity, float range,float X, float Y, float Z, float arc){
        boolean reflected = false;
        for(Projectile projectile : samuraiEntity.f_19853_.m_45976_(Projectile.class, samuraiEntity.m_142469_().m_82377_(X, Y, Z))) {

            float entityHitAngle = (float)((Math.atan2(projectile.m_20189_() - samuraiEntity.m_20189_(), projectile.m_20185_() - samuraiEntity.m_20185_()) * (180 / Math.PI) - 90) % 360);
            float entityAttackingAngle = samuraiEntity.f_20883_ % 360;
            if (entityHitAngle < 0) { entityHitAngle += 360; }
            if (entityAttackingAngle < 0) { entityAttackingAngle += 360; }
            float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
            float entityHitDistance = (float)Math.sqrt((projectile.m_20189_() - samuraiEntity.m_20189_()) * (projectile.m_20189_() - samuraiEntity.m_20189_()) + (projectile.m_20185_() - samuraiEntity.m_20185_()) * (projectile.m_20185_() - samuraiEntity.m_20185_()));
            Vec3 velocity = projectile.m_20184_();
            // Horizontal speed per tick; times 20 it is compared with 0.15 below.
            float groundSpeed =  Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));

            // Only projectiles within range and inside the frontal arc
            if (entityHitDistance <= range && (entityRelativeAngle <= arc/2 && entityRelativeAngle >= -arc/2 || entityRelativeAngle >= 360 - arc/2 || entityRelativeAngle <= -360 + arc/2)) {
                boolean valid = true;
                if(projectile.m_37282_() == samuraiEntity) {
                    valid = false;
                }
                if(groundSpeed * 20 <= 0.15F){
                    valid = false;
                }
                if(projectile instanceof AbstractArrow arrow){
                    if(arrow.f_36704_ > 0 && arrow.f_36703_){
                        valid = false;
                    }
                }
                Projectile newProjectile = (Projectile) projectile.m_6095_().m_20615_(samuraiEntity.f_19853_);
                if (newProjectile != null && valid) {
                    newProjectile.m_20084_(newProjectile.m_142081_());
                    projectile.m_5602_(null);
                    newProjectile.m_20256_(CombatEvent.getOffsetPos(projectile, 0D, 0.15D, 2.5D, samuraiEntity.f_20883_).m_82549_(projectile.m_20182_().m_82542_(-1, -1, -1)));
                    newProjectile.m_20219_(projectile.m_20182_());
                    if (newProjectile instanceof AbstractHurtingProjectile) {
                        AbstractHurtingProjectile newDamagingProjectile = (AbstractHurtingProjectile) newProjectile;
                        Vec3 newPower = newProjectile.m_20184_();
                        newDamagingProjectile.f_36813_ = newPower.m_7096_();
                        newDamagingProjectile.f_36814_ = newPower.m_7098_();
                        newDamagingProjectile.f_36815_ = newPower.m_7094_();
                    }
                    newProjectile.m_5602_(samuraiEntity);
                    if(newProjectile instanceof AbstractArrow arrow){
                        arrow.m_36781_(arrow.m_36789_() + 3);
                        arrow.m_36762_(true);
                    }

                    // Arrows and hurting projectiles are replaced by the new entity, which is also
                    // added to reboundedProjectiles. Any other projectile is kept, re-owned and
                    // recorded instead.
                    if (projectile instanceof AbstractHurtingProjectile || projectile instanceof AbstractArrow) {

                        projectile.m_146870_();
                        samuraiEntity.f_19853_.m_7967_(newProjectile);
                        samuraiEntity.reboundedProjectiles.add(newProjectile);
                    } else {

                        projectile.m_5602_(samuraiEntity);
                        projectile.m_20256_(projectile.m_20184_().m_82542_(-1, 1, -1));
                        samuraiEntity.reboundedProjectiles.add(projectile);
                    }
                    reflected = true;
                }
            }
        }
        // The sound plays once per call, however many projectiles were handled.
        if(reflected)
            samuraiEntity.m_5496_(SoundEvents.f_12600_, 1.0F, 1.5F);

    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values are stacked on Monster.m_33035_(). m_6851_ and m_7895_ multiply the
        // f_22276_ and f_22281_ bases, so 24 and 1.5 are the starting points for those
        // multipliers.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.2800000011920929D)
                .m_22268_(Attributes.f_22282_, 0.8500000238418579D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22281_, 1.5);

    }

    public int m_6062_() {
        return 500;
    }

    @Nonnull
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    protected SoundEvent m_7975_(@Nonnull DamageSource source) {
        return SoundEvents.f_12579_;
    }

    protected void m_7355_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // The sound plays only when all four heavy armour pieces are worn, so lightly dressed
        // samurai make no sound here.
        if (this.m_6844_(EquipmentSlot.HEAD).m_41720_().equals(ModItems.SAMURAI_HELMET.get()) && this.m_6844_(EquipmentSlot.CHEST).m_41720_().equals(ModItems.SAMURAI_CHESTPLATE.get()) && this.m_6844_(EquipmentSlot.LEGS).m_41720_().equals(ModItems.SAMURAI_LEGGINGS.get()) && this.m_6844_(EquipmentSlot.FEET).m_41720_().equals(ModItems.SAMURAI_BOOTS.get())) {
            this.m_5496_(SoundEvents.f_11676_, 0.75F, 1.0F);
        }
    }


    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                2, this::predicate));
        data.addAnimationController(new AnimationController(this, "move",
                2, this::moving));
        data.addAnimationController(new AnimationController(this, "rot",
                0, this::rot));
    }



    /**
     * Chooses one looping animation by priority, with earlier branches winning, so a parry
     * overrides drawing, sheathing, jumps, combos, rolls, dodges, dashes and deflections.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.0D;

        Vec3 velocity = this.m_20184_();
        float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));


        if (this.f_19804_.m_135370_(PARRY_TICK) > 0) {
            // parryTimes % 4 rotates the variants: 1 gives parry, 2 parry1, 3 parry2 and 0 parry3.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(parryTimes % 4 == 1 ? "parry" : parryTimes % 4 == 2 ? "parry1" : parryTimes % 4 == 3 ? "parry2" : "parry3", true));
        } else if(this.f_19804_.m_135370_(IS_PULLING_OUT_WEAPON)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("pull_out_weapon", true));
        } else if(this.f_19804_.m_135370_(IS_WITHDRAW_WEAPON)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("withdraw_weapon", true));
        } else if (this.f_19804_.m_135370_(IS_JUMP) || this.f_19804_.m_135370_(IS_JUMP_ATTACK)) {
            // During either jump state the upper body keeps its idle pose, and the move controller
            // shows the jump.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "idle_pulled_out_weapon" : "idle", true));
        } else if (this.f_19804_.m_135370_(IS_MELEE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(MELEE_TYPE) == 0? "attacks" :  this.f_19804_.m_135370_(MELEE_TYPE) == 1? "attacks2" : "attacks3", true));
        } else if (this.f_19804_.m_135370_(IS_DODGE_ROLL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("roll2", true));
        } else if (this.f_19804_.m_135370_(IS_DODGE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("dodge", true));
        } else if (this.f_19804_.m_135370_(IS_DASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("roll", true));
        } else if (this.f_19804_.m_135370_(IS_JUMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation( "block", true));
        } else if (this.f_19804_.m_135370_(IS_DESTROY_PROJECTILES)) {
            // Type 0, type 4 and any value outside 1 to 3 use destroy_projectile; types 1 to 3
            // borrow the melee swing animations.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) == 0 || this.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) == 4 ? "destroy_projectile" : this.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) == 1 ? "melee_attack_type_2" : this.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) == 2 ? "melee_attack_type_3" : this.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) == 3 ? "melee_attack_type_4" : "destroy_projectile", true));
        } else if (m_37888_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("celebrate", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "idle_pulled_out_weapon" : "idle", true));
        }

        return PlayState.CONTINUE;
    }

    /**
     * The jump attack and the jump take priority. Otherwise walking plays only when the limb swing
     * lies outside ±0.15 and no dodge, dash or roll is running. Its speed is horizontal speed × 20
     * with a floor of 0.15, so 0.05 per tick plays at 1.0.
     */
    private <P extends IAnimatable> PlayState moving(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.0D;

        Vec3 velocity = this.m_20184_();
        float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));
        boolean shouldPlayWalkAnimation = !this.f_19804_.m_135370_(IS_DODGE) && !this.f_19804_.m_135370_(IS_DASH) && !this.f_19804_.m_135370_(IS_DODGE_ROLL);

        if (this.f_19804_.m_135370_(IS_JUMP_ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jump_end", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(IS_JUMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jump", ILoopType.EDefaultLoopTypes.LOOP));
        } else if ((event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) || !shouldPlayWalkAnimation) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("null", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimationSpeed(Math.max(groundSpeed * 20F, 0.15D));
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "walk_pulled_out_weapon" : "walk", ILoopType.EDefaultLoopTypes.LOOP));
        }

        return PlayState.CONTINUE;
    }

    /**
     * Spins the whole model only during rolls (rot2) and dashes (rot); every other state plays
     * null.
     */
    private <P extends IAnimatable> PlayState rot(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.0D;



        if (this.f_19804_.m_135370_(IS_DODGE_ROLL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot2", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(IS_DASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("null", ILoopType.EDefaultLoopTypes.LOOP));
        }


        return PlayState.CONTINUE;
    }

    public  AnimationFactory getFactory() {
        return this.factory;
    }


    /**
     * Gives every accessor declared above its starting value. Any new accessor needs its default
     * here before anything reads it.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CAN_MELEE, false);
        this.f_19804_.m_135372_(CAN_DODGE_ROLL, false);
        this.f_19804_.m_135372_(CAN_JUMP_MELEE, false);
        this.f_19804_.m_135372_(IS_MELEE, false);
        this.f_19804_.m_135372_(IS_MELEE_FAST, false);
        this.f_19804_.m_135372_(IS_DASH, false);
        this.f_19804_.m_135372_(IS_JUMP, false);
        this.f_19804_.m_135372_(IS_JUMP_ATTACK, false);
        this.f_19804_.m_135372_(IS_DODGE, false);
        this.f_19804_.m_135372_(IS_DODGE_ROLL, false);
        this.f_19804_.m_135372_(IS_PARRY, false);
        this.f_19804_.m_135372_(IS_RUN, false);
        this.f_19804_.m_135372_(IS_DESTROY_PROJECTILES, false);
        this.f_19804_.m_135372_(IS_PULLED_OUT_WEAPON, false);
        this.f_19804_.m_135372_(IS_PULLING_OUT_WEAPON, false);
        this.f_19804_.m_135372_(IS_WITHDRAW_WEAPON, false);
        this.f_19804_.m_135372_(DASH_TICK, 0);
        this.f_19804_.m_135372_(DODGE_TICK, 0);
        this.f_19804_.m_135372_(PARRY_TICK, 0);
        this.f_19804_.m_135372_(BLOCK_TICK, 0);
        this.f_19804_.m_135372_(DASH_COOLDOWN, 0);
        this.f_19804_.m_135372_(PARRY_COOLDOWN, 0);
        this.f_19804_.m_135372_(DODGE_COOLDOWN, 0);
        this.f_19804_.m_135372_(MELEE_COOLDOWN, 0);
        this.f_19804_.m_135372_(JUMP_COOLDOWN, 0);
        this.f_19804_.m_135372_(DESTROY_PROJECTILES_COOLDOWN, 0);
        this.f_19804_.m_135372_(MELEE_TYPE, 0);
        this.f_19804_.m_135372_(DESTROY_PROJECTILES_TYPE, 0);
    }

    /**
     * Each cooldown falls by one per call and stops at zero. m_8107_ calls this once per tick, so
     * a cooldown of 25 lasts 25 ticks.
     */
    protected void CooldownReduction() {
        if (this.f_19804_.m_135370_(DASH_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(DASH_COOLDOWN, this.f_19804_.m_135370_(DASH_COOLDOWN) - 1);
        }

        if (this.f_19804_.m_135370_(PARRY_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(PARRY_COOLDOWN, this.f_19804_.m_135370_(PARRY_COOLDOWN) - 1);
        }

        if (this.f_19804_.m_135370_(DODGE_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(DODGE_COOLDOWN, this.f_19804_.m_135370_(DODGE_COOLDOWN) - 1);
        }

        if (this.f_19804_.m_135370_(MELEE_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(MELEE_COOLDOWN, this.f_19804_.m_135370_(MELEE_COOLDOWN) - 1);
        }

        if (this.f_19804_.m_135370_(JUMP_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(JUMP_COOLDOWN, this.f_19804_.m_135370_(JUMP_COOLDOWN) - 1);
        }

        if (this.f_19804_.m_135370_(DESTROY_PROJECTILES_COOLDOWN) > 0) {
            this.f_19804_.m_135381_(DESTROY_PROJECTILES_COOLDOWN, this.f_19804_.m_135370_(DESTROY_PROJECTILES_COOLDOWN) - 1);
        }

    }

    /**
     * Counts noDamagesTimer and the action tick values down the same way, stopping at zero.
     */
    protected void TickReduction() {
        if(this.noDamagesTimer > 0)
            this.noDamagesTimer--;
        if (this.f_19804_.m_135370_(DASH_TICK) > 0) {
            this.f_19804_.m_135381_(DASH_TICK, this.f_19804_.m_135370_(DASH_TICK) - 1);
        }

        if (this.f_19804_.m_135370_(PARRY_TICK) > 0) {
            this.f_19804_.m_135381_(PARRY_TICK, this.f_19804_.m_135370_(PARRY_TICK) - 1);
        }

        if (this.f_19804_.m_135370_(DODGE_TICK) > 0) {
            this.f_19804_.m_135381_(DODGE_TICK, this.f_19804_.m_135370_(DODGE_TICK) - 1);
        }

        if (this.f_19804_.m_135370_(BLOCK_TICK) > 0) {
            this.f_19804_.m_135381_(BLOCK_TICK, this.f_19804_.m_135370_(BLOCK_TICK) - 1);
        }
    }

    public boolean m_7490_() {
        return false;
    }


    /**
     * Counts as an ally anything the superclass accepts, plus any LivingEntity whose m_6336_() is
     * MobType.f_21643_ when neither side returns a value from m_5647_(). This decides target
     * sharing, who AreaAttack spares and which projectiles are ignored.
     */
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == MobType.f_21643_) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }



    /**
     * Wraps AvoidAndApproachTargetGoal so it only starts and continues while MELEE_COOLDOWN is
     * positive; DashGoal zeroing that cooldown ends it early.
     */
    class SamuraiAvoidEntityGoal extends AvoidAndApproachTargetGoal<LivingEntity> {

        public SamuraiAvoidEntityGoal(PathfinderMob enchanterIn, Class entityClassToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn, boolean reverse) {
            super(enchanterIn, entityClassToAvoidIn, avoidDistanceIn, farSpeedIn, nearSpeedIn, reverse);
        }

        public boolean m_6767_() {
            return true;
       }

        public boolean m_8045_() {
            return super.m_8045_() && NewSamuraiEntity.this.f_19804_.m_135370_(MELEE_COOLDOWN) > 0;
        }

        public boolean m_8036_() {
            return super.m_8036_() && NewSamuraiEntity.this.f_19804_.m_135370_(MELEE_COOLDOWN) > 0;
        }
    }

    static class SamuraiAttackGoal extends MeleeAttackGoal {
        protected final NewSamuraiEntity mobEntity;
        private int delayCounter;

        public SamuraiAttackGoal(NewSamuraiEntity entity, double speed, boolean followingTargetEvenIfNotSeen) {
            super(entity, speed, followingTargetEvenIfNotSeen);
            this.mobEntity = entity;
        }

        public void m_8056_() {
            super.m_8056_();
            this.delayCounter = 0;
        }

        public void m_8041_() {
            super.m_8041_();
            this.delayCounter = 0;
        }

        /**
         * With no target it does nothing, and once the weapon is drawn the superclass handles the
         * tick. While sheathed it turns toward the target, repaths every 4 to 8 calls at speed 1.2
         * and still calls m_6739_, whose own weapon check keeps CAN_MELEE off until the draw
         * finishes.
         */
        public void m_8037_() {
            if (mobEntity.m_5448_() == null)
                return;

            if (mobEntity.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)){
                super.m_8037_();
                return;
            }

            this.mobEntity.f_21365_.m_24960_(this.mobEntity.m_5448_(), 30.0F, 30.0F);

            --this.delayCounter;
            if (this.delayCounter <= 0) {
                this.delayCounter = 4 + this.mobEntity.m_21187_().nextInt(5);
                this.mobEntity.m_21573_().m_5624_(this.mobEntity.m_5448_(), 1.2D);
            }
                this.m_6739_(this.mobEntity.m_5448_(), this.mobEntity.m_20275_(this.mobEntity.m_5448_().m_20185_(), this.mobEntity.m_5448_().m_142469_().f_82289_, this.mobEntity.m_5448_().m_20189_()));


        }

        protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
            // Reach is the target's box inflated by 3.0 to 5.1, rerolled on each call. The roll
            // nextInt((4 - aiStrength)²) ≤ 3 always passes at strength 2 or 3, passes 4 times in 9
            // at 1, and 4 times in 16 at 0.
            if (this.mobEntity.m_142469_().m_82381_(enemy.m_142469_().m_82400_(3.0D + 2.1D * this.f_25540_.m_21187_().nextFloat())) && this.mobEntity.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && this.mobEntity.m_21187_().nextInt((4 - this.mobEntity.aiStrength) * (4 - this.mobEntity.aiStrength)) <= 3) {
                this.mobEntity.f_19804_.m_135381_(CAN_MELEE, true);
            }


        }
    }

    @Override
    public boolean m_37882_() {
        // Needs both the superclass result and no value from m_5647_().
        return super.m_37882_() && this.m_5647_() == null;
    }

    static class SamuraiGoal extends Goal {
        protected final NewSamuraiEntity mobEntity;
        protected LivingEntity target;

        public SamuraiGoal(NewSamuraiEntity entity) {
            this.mobEntity = entity;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        public boolean m_8036_() {
            List<Entity> list = this.mobEntity.f_19853_.m_45976_(Entity.class, this.mobEntity.m_142469_().m_82400_(32.0D));
            list.removeIf(entity -> entity instanceof LivingEntity);

            return !list.isEmpty() && ((this.mobEntity.m_5448_() == null) || (this.mobEntity.m_5448_() != null && !this.mobEntity.m_5448_().m_6084_())) && this.target != null;
        }

        public boolean m_8045_() {
            return m_8036_();
        }

        public void m_8037_() {

        }
    }

    /**
     * Three-chop combo: horizontal (0), bottom-up (1), oblique (2), then alternating 1 and 2 while
     * the continuation rolls succeed. Each chop spawns a swing effect, then on its hit tick runs
     * CombatEvent.AreaAttack and DestroyProjectiles and pauses the chase briefly.
     */
    static class DoHurtTargetGoal extends Goal {
        protected final NewSamuraiEntity mob;
        protected int type;
        private int delayCounter;
        /**
         * Snapshot of parryTimes taken at combo start; any change means the mob parried mid-combo,
         * and that ends the chain.
         */
        private int parry;
        protected static final int horizontalChop = 0, chopFromBottomUp = 1, obliqueChop = 2;
        /**
         * False from the hit tick until the short post-hit pause in m_8037_ runs out.
         */
        protected boolean canMoving;
        protected boolean hasNext;

        public DoHurtTargetGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Starts only after SamuraiAttackGoal raised CAN_MELEE, with a live target and the
            // weapon drawn.
            return this.mob.f_19804_.m_135370_(CAN_MELEE) && (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON));
        }

        public boolean m_8045_() {
            // hasNext is only false after a tick in which the target was null.
            if (!this.hasNext) {
                if(this.isAttacking() && this.mob.m_5448_() != null) {
                    return true;
                }
                return false;
            } else if(this.isAttacking())
                return true;
            // Current swing finished: move on to the next chop of the combo
            this.mob.timer = 0;
            // These updates run even when the method then returns false. m_8041_ and m_8056_ reset
            // timer and type, so the next combo still opens with chop 0.
            this.mob.noDamagesTimer = 2;
            // type runs 0 → 1 → 2 → 1 → 2, so the horizontal chop only ever opens a combo.
            if(this.type != obliqueChop) {
                this.type++;
            }
            else {
                this.type = chopFromBottomUp;
            }

            // A further chop needs a coin flip and a target that has a positive f_20916_, passes a
            // 35% roll or is a samurai. The target must also be within the mob's box inflated by 4
            // to 5.5, or pass a 15% roll, and no parry may have happened since the combo began.
            if (this.mob.m_21187_().nextBoolean() && this.mob.m_5448_() != null && (this.mob.m_5448_().f_20916_ > 0 || this.mob.f_19796_.nextFloat() <= 0.35F || this.mob.m_5448_() instanceof SamuraiEntity || this.mob.m_5448_() instanceof NewSamuraiEntity) && (this.mob.m_142469_().m_82381_(this.mob.m_5448_().m_142469_().m_82400_(4.0D + 1.5D * this.mob.m_21187_().nextFloat())) || this.mob.f_19796_.nextFloat() <= 0.15F) && this.mob.parryTimes == this.parry) {

                return true;
            }
            return false;
        }

        private boolean isAttacking(){
            // Swing length is a base of 7, 12 or 10 by type, minus nextInt(3), plus 3 -
            // aiStrength; at strength 2 a horizontal chop lasts 6 to 8 ticks. The roll is redone
            // on every call.
            return this.mob.timer < (this.type == horizontalChop ? 7 : this.type == chopFromBottomUp ? 12 : 10) - this.mob.m_21187_().nextInt(3) + (4 - this.mob.aiStrength - 1);
        }

        public boolean m_6767_() {
            // Reports true only while the mob's f_20916_ is positive and it has a target.
            return this.mob.f_20916_ > 0 && this.mob.m_5448_() != null;
        }

        public void m_8056_() {
            // Takes the parry snapshot and clears CAN_MELEE so the request is spent.
            this.mob.timer = 0;
            this.type = horizontalChop;
            this.parry = this.mob.parryTimes;
            this.canMoving = true;
            this.mob.f_19804_.m_135381_(IS_MELEE, true);
            this.mob.f_19804_.m_135381_(CAN_MELEE, false);
            this.mob.f_19804_.m_135381_(MELEE_TYPE, horizontalChop);
        }

        public void m_8037_() {
            this.mob.timer++;
            // PARRY_TICK is zeroed each tick, so during a combo the parry animation never shows
            // and m_8107_ never stops the mob for a parry.
            this.mob.f_19804_.m_135381_(PARRY_TICK, 0);
            // The hit ticks for types 0, 1 and 2 are 3, 8 and 4, matched against timer inside
            // attack().
            if(this.type == horizontalChop) {
                attack(3);
                this.hasNext = true;
            }
            else if(this.type == chopFromBottomUp){
                attack(8);
                this.hasNext = true;
            }
            else if(this.type == obliqueChop){
                attack(4);
                this.hasNext = true;
            }

            if(this.mob.m_5448_() == null){
                this.hasNext = false;
            }

            // After a hit the path stays cleared until delayCounter (1 to 3) runs out; then the
            // chase resumes at 1.525 + 0.075 × aiStrength.
            if(!canMoving) {
                this.mob.m_21573_().m_26573_();
                --this.delayCounter;
                if (this.delayCounter <= 0) {
                    this.canMoving = true;
                    this.delayCounter = 4 + this.mob.m_21187_().nextInt(5);
                    if(this.mob.m_5448_() != null)
                        this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.525D + this.mob.aiStrength * 0.075D);
                }
            }
            if(this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
                // While free to move, the chase is refreshed every 4 to 8 ticks at 1.475 + 0.075 ×
                // aiStrength.
                if(this.canMoving) {
                    --this.delayCounter;
                    if (this.delayCounter <= 0) {
                        this.delayCounter = 4 + this.mob.m_21187_().nextInt(5);
                        if(this.mob.m_5448_() != null)
                            this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.475D + this.mob.aiStrength * 0.075D);
                    }

                }   
            }
            // Written every tick so the animation follows the current chop.
            this.mob.f_19804_.m_135381_(MELEE_TYPE, this.type);
        }

        private void attack(int i){
            // Repaths toward the target on every call, at 1.525 + 0.075 × aiStrength.
            if (this.mob.m_5448_() != null)
                this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.525D + this.mob.aiStrength * 0.075D);

            // The swing effect appears at timer 1, 5 or 3 for types 0, 1 and 2, leading the hit by
            // 2, 3 and 1 ticks.
            if (this.mob.timer == 1 + (this.type == chopFromBottomUp ? 4 : this.type == obliqueChop ? 2 : 0)) {
                canMoving = true;
                // Effect rotation is 15 for the horizontal and oblique chops and -195 for the
                // bottom-up chop.
                float rot = this.type == horizontalChop ? 15f : this.type == chopFromBottomUp ? -195f : 15f;
                AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(),
                        this.mob.f_19853_, 1, rot, 1.1f, 2f);

                // The effect is placed with the 1.335 offset from CombatEvent.getOffsetPos and
                // aimed at the point given by the 5.335 offset, both computed from the mob's
                // f_20883_.
                e.m_20219_(CombatEvent.getOffsetPos(mob, 0D, 0D, 1.335D, mob.f_20883_));
                e.setCaster(this.mob);
                e.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, CombatEvent.getOffsetPos(mob, 0D, 0D, 5.335D, mob.f_20883_));
                e.m_146922_(-(e.m_146908_() % 360) - 90f);

                this.mob.f_19853_.m_7967_(e);
            }
            if (this.mob.timer == i) {
                this.mob.m_5496_(SoundEvents.f_12317_, 1.0F, 1.2F);

                // The hit covers range 4.85 in a 170-degree arc with damage multiplier 1.2147 and
                // upward push 0.15. Deflection in the same swing uses range 5 and the same arc.
                CombatEvent.AreaAttack(this.mob, 4.85F, 5.0F, 1.5F, 5.0F, 170.0F, 1.2147F, 0.15D,0, false);
                NewSamuraiEntity.DestroyProjectiles(this.mob, 5.0F, 1.8F, 5.0F, 5.0F, 170.0F);
                this.canMoving = false;
                // The chase pause is set here and counted down in m_8037_.
                this.delayCounter = 1 + this.mob.m_21187_().nextInt(3);
            }
        }

        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_MELEE, false);
            this.mob.f_19804_.m_135381_(CAN_DODGE_ROLL, this.mob.f_19804_.m_135370_(DODGE_COOLDOWN) > 0);
            this.mob.f_19804_.m_135381_(MELEE_COOLDOWN, 25);
        }
    }


    /**
     * A short deflecting swing, triggered when a moving projectile enters the front arc; it needs
     * aiStrength above 2.
     */
    static class DestroyProjectileGoal extends Goal {
        private static final int attackTimerTakesEffect = 1;
        private static final int attackTimerEnd = 2;
        private final NewSamuraiEntity mob;
        private int timer;

        public DestroyProjectileGoal(NewSamuraiEntity entity) {
            this.mob = entity;
        }

        public boolean m_8036_() {

            boolean mark = false;

            // Candidates come from a flat box around the mob, grown by 18 horizontally and only
            // 0.5 vertically.
            for(Projectile entityHit : this.mob.f_19853_.m_45976_(Projectile.class, this.mob.m_142469_().m_82377_(18.0D, 0.5D, 18.0D))) {

                float entityHitAngle = (float)((Math.atan2(entityHit.m_20189_() - this.mob.m_20189_(), entityHit.m_20185_() - this.mob.m_20185_()) * (180 / Math.PI) - 90) % 360);
                float entityAttackingAngle = this.mob.f_20883_ % 360;
                if (entityHitAngle < 0) { entityHitAngle += 360; }
                if (entityAttackingAngle < 0) { entityAttackingAngle += 360; }
                Vec3 velocity = entityHit.m_20184_();
                float groundSpeed =  Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));
                float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                float entityHitDistance = (float)Math.sqrt((entityHit.m_20189_() - this.mob.m_20189_()) * (entityHit.m_20189_() - this.mob.m_20189_()) + (entityHit.m_20185_() - this.mob.m_20185_()) * (entityHit.m_20185_() - this.mob.m_20185_()));



                // Skip projectiles outside the frontal arc
                if (!(entityHitDistance <= 6.25F) || !(entityRelativeAngle <= 112.5F) || !(entityRelativeAngle >= -112.5F)) {
                    // A projectile is kept if it is within 6.25 and ±112.5 degrees, or if the raw
                    // difference reaches ±247.5, which is the same 225-degree arc across the seam.
                    if (!(entityRelativeAngle >= 247.5F) && !(entityRelativeAngle <= -247.5F)) {
                        continue;
                    }
                }

                // The mob's own projectiles never trigger a deflection.
                if (entityHit.m_37282_() == this.mob) {
                    continue;
                }

                // Projectiles from allies are ignored unless that ally is the current target.
                if(entityHit.m_37282_() != null && (entityHit.m_37282_().m_7307_(this.mob) || this.mob.m_7307_(entityHit.m_37282_())) && entityHit.m_37282_() != this.mob.m_5448_()) {
                    continue;
                }
                // groundSpeed × 20 ≤ 0.15 means at most 0.0075 horizontal per tick; such
                // projectiles are skipped.
                boolean moving = groundSpeed * 20 <= 0.15F ? false : true;
                if(!moving)
                    continue;

                // Arrows count only when f_36704_ ≤ 0 or f_36703_ is false, and are skipped
                // otherwise. Any other moving projectile counts.
                if(entityHit instanceof AbstractArrow arrow){
                    if(arrow.f_36704_ <= 0 || !arrow.f_36703_){
                        mark = true;
                        break;
                    }
                    continue;
                }
                if (entityHit instanceof AbstractHurtingProjectile) {
                    mark = true;
                    break;
                } else {
                    mark = true;
                    break;
                }
            }

            // Also blocked while dashing or dodging and while the deflection cooldown runs.
            return mark && this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_COOLDOWN) <= 0 && !this.mob.f_19804_.m_135370_(IS_DASH) && !this.mob.f_19804_.m_135370_(IS_DODGE) && this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_COOLDOWN) <= 0 && this.mob.aiStrength > 2;

        }

        public boolean m_8045_() {
            // Runs while its own timer is below 2, so it lasts two ticks. This timer is separate
            // from the shared one, so it can run beside the flagged goals.
            return this.timer < attackTimerEnd;
        }

        public boolean m_6767_() {
            return false;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8056_() {
            this.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DESTROY_PROJECTILES, true);
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, true);


            int type = this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE);
            // The effect rotation follows DESTROY_PROJECTILES_TYPE: -195, -90, 45 and 90 for types
            // 0 to 3, and -195 for anything else.
            float rot = type == 0? -195f : type == 1? -90f : type == 2? 45f : type == 3? 90f : -195f;

            AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(),
                    this.mob.f_19853_, 1, rot, 1.1f, 2f);

            e.m_20219_(CombatEvent.getOffsetPos(mob, 0D, 0D, 1.335D, mob.f_20883_));
            e.setCaster(this.mob);
            e.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, CombatEvent.getOffsetPos(mob, 0D, 0D, 5.335D, mob.f_20883_));
            e.m_146922_(-(e.m_146908_() % 360) - 90f);

            this.mob.f_19853_.m_7967_(e);
        }

        public void m_8037_() {
            this.timer++;
            this.mob.m_21573_().m_26573_();
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }
            if (this.timer == 2) {
                this.mob.m_5496_(SoundEvents.f_12317_, 1.0F, 1.2F);

            }
            // Deflects on every tick with a wider box and a 265-degree arc than the combo swing
            // uses.
            NewSamuraiEntity.DestroyProjectiles(this.mob, 7.5F, 7F, 0.75F, 7F, 265F);
        }

        public void m_8041_() {
            this.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DESTROY_PROJECTILES, false);
            // Sets a cooldown of 1, or 3 when the type is 4 or more, then advances the type with
            // wrap-around, so 3 becomes 0.
            this.mob.f_19804_.m_135381_(DESTROY_PROJECTILES_COOLDOWN, this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) >= 4 ? 3 : 1);
            this.mob.f_19804_.m_135381_(DESTROY_PROJECTILES_TYPE, this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) + 1);
            this.mob.f_19804_.m_135381_(DESTROY_PROJECTILES_TYPE, this.mob.f_19804_.m_135370_(DESTROY_PROJECTILES_TYPE) % 4);
        }
    }

    /**
     * Hop dodge: waits until timer 6, then pushes the mob along a randomised angle if it is on the
     * ground or in fluid.
     */
    static class DodgeGoal extends Goal {
        private final NewSamuraiEntity mob;
        private static final int dodgeTimerTakesEffect = 6;
        private float dodgeYaw;

        public DodgeGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Triggers when the mob is in fluid with a live target within 12, or has a running
            // MELEE_COOLDOWN with a target within 7, or has a target within 13 while its f_20916_
            // is positive. It also needs no dodge cooldown and a drawn weapon.
            return ((this.mob.m_20069_() || this.mob.m_20077_()) && (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.m_20270_(this.mob.m_5448_()) <= 12.0F) || this.mob.f_19804_.m_135370_(MELEE_COOLDOWN) > 0 && this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) <= 7.0F || (this.mob.m_5448_() != null && this.mob.m_20270_(this.mob.m_5448_()) <= 13.0F && this.mob.f_20916_ > 0)) && this.mob.f_19804_.m_135370_(DODGE_COOLDOWN) <= 0 && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON);
        }

        public boolean m_6767_() {
            return false;
        }

        public boolean m_8045_() {
            // Lasts at least 8 ticks, then until the mob touches the ground or fluid.
            return this.mob.timer < 8 || !this.mob.m_20096_() && !this.mob.m_20077_() && !this.mob.m_20069_();
        }

        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE, true);
        }

        /**
         * On end it sets a 30-tick dodge cooldown and a longer 35-tick dash cooldown, so a dash
         * cannot follow straight away, plus an 8-tick DODGE_TICK.
         */
        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE, false);
            this.mob.f_19804_.m_135381_(DODGE_COOLDOWN, 30);
            this.mob.f_19804_.m_135381_(DASH_COOLDOWN, 35);
            this.mob.f_19804_.m_135381_(DODGE_TICK, 8);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;

            // Projectiles within 4.5 are recorded only while airborne.
            if (!this.mob.m_20096_())
                this.mob.reboundedProjectiles.addAll(this.mob.f_19853_.m_45976_(Projectile.class, this.mob.m_142469_().m_82400_(4.5D)));

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);

            }

            if (this.mob.timer == 1) {
                // The angle is fixed once at timer 1: f_20883_ + 90, plus or minus up to 75
                // degrees, converted to radians.
                this.dodgeYaw = (float)Math.toRadians((this.mob.f_20883_ % 360) + 90 + (this.mob.m_21187_().nextFloat() * 150) - 75);
            }

            if (this.mob.timer == dodgeTimerTakesEffect) {
                if (this.mob.m_20096_() || this.mob.m_20077_() || this.mob.m_20069_()) {
                    // The push adds -2.25 along that angle to the current motion and sets vertical
                    // motion to 0.6.
                    float speed = -2.25F;
                    Vec3 motion = this.mob.m_20184_().m_82520_(speed * Math.cos(this.dodgeYaw), 0, speed * Math.sin(this.dodgeYaw));
                    this.mob.m_20334_(motion.f_82479_, 0.6, motion.f_82481_);
                }
            }
        }
    }

    /**
     * Single roll after a combo, triggered by CAN_DODGE_ROLL; it needs aiStrength above 1 and a
     * drawn weapon.
     */
    static class DodgeRollGoal extends Goal {
        private final NewSamuraiEntity mob;
        private static final int dodgeTimerTakesEffect = 9;
        private float dodgeYaw;

        public DodgeRollGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            return this.mob.f_19804_.m_135370_(CAN_DODGE_ROLL) && this.mob.aiStrength > 1 && (this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON));
        }

        public boolean m_6767_() {
            return false;
        }

        public boolean m_8045_() {
            // Lasts at least 9 ticks, then until the mob lands or enters fluid.
            return this.mob.timer < dodgeTimerTakesEffect || !this.mob.m_20096_() && !this.mob.m_20077_() && !this.mob.m_20069_();
        }

        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE_ROLL, true);
        }

        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DODGE_ROLL, false);
            // Clearing the flag means another roll needs another combo end while DODGE_COOLDOWN
            // runs.
            this.mob.f_19804_.m_135381_(CAN_DODGE_ROLL, false);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            this.mob.reboundedProjectiles.addAll(this.mob.f_19853_.m_45976_(Projectile.class, this.mob.m_142469_().m_82400_(3.0D)));
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);

            }

            if (this.mob.timer == 1) {
                // The spread is narrower than the dodge: f_20883_ + 90, plus or minus up to 30
                // degrees.
                this.dodgeYaw = (float)Math.toRadians((this.mob.f_20883_ % 360) + 90 + (this.mob.m_21187_().nextFloat() * 60) - 30);
            }

            if (this.mob.timer == 6) {
                // At timer 6 the push is applied without a ground check: -2.5 along the angle,
                // vertical 0.1.
                float speed = -2.5F;
                Vec3 motion = this.mob.m_20184_().m_82520_(speed * Math.cos(this.dodgeYaw), 0, speed * Math.sin(this.dodgeYaw));
                this.mob.m_20334_(motion.f_82479_, 0.1, motion.f_82481_);
            }

        }
    }

    /**
     * Forward burst for closing distance or leaving fluid; it needs aiStrength above 1, a drawn
     * weapon and no dash cooldown.
     */
    static class DashGoal extends Goal {
        private final NewSamuraiEntity mob;
        private static final int dodgeTimerTakesEffect = 6;

        public DashGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Starts with a live target within 12, or at any distance while in fluid.
            return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.aiStrength > 1 && (this.mob.m_20270_(this.mob.m_5448_()) <= 12.0F || this.mob.m_20077_() || this.mob.m_20069_()) && this.mob.f_19804_.m_135370_(DASH_COOLDOWN) <= 0 && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ;
        }

        public boolean m_6767_() {
            return false;
        }

        public boolean m_8045_() {
            return this.mob.timer < 8 || !this.mob.m_20096_() && !this.mob.m_20077_() && !this.mob.m_20069_();
        }

        public void m_8056_() {
            this.mob.f_19804_.m_135381_(IS_DASH, true);
            this.mob.timer = 0;
        }

        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_DASH, false);
            this.mob.f_19804_.m_135381_(DASH_COOLDOWN, 30);
            // Zeroing MELEE_COOLDOWN stops SamuraiAvoidEntityGoal and removes DodgeGoal's
            // melee-cooldown trigger.
            this.mob.f_19804_.m_135381_(MELEE_COOLDOWN, 0);
            this.mob.f_19804_.m_135381_(DASH_TICK, 8);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            this.mob.reboundedProjectiles.addAll(this.mob.f_19853_.m_45976_(Projectile.class, this.mob.m_142469_().m_82400_(3.5D)));

            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }

            // The push happens at timer 4 only on the ground or in fluid and only with a target.
            if (this.mob.timer == 4 && (this.mob.m_20096_() || this.mob.m_20077_() || this.mob.m_20069_()) && this.mob.m_5448_() != null) {
                // f_20883_ + 90 plus or minus up to 10 degrees, with a positive speed of 2.5, the
                // opposite sign from the dodges at the same angle.
                float dashYaw = (float)Math.toRadians((this.mob.f_20883_ % 360) + 90 + (this.mob.m_21187_().nextFloat() * 20) - 10);
                float speed = 2.5F;
                Vec3 motion = this.mob.m_20184_().m_82520_(speed * Math.cos(dashYaw), 0, speed * Math.sin(dashYaw));
                this.mob.m_20334_(motion.f_82479_, 0.1, motion.f_82481_);
            }

        }
    }

    /**
     * Draw animation lasting 20 ticks; IS_PULLED_OUT_WEAPON is only set when it ends.
     */
    static class PullOutWeaponGoal extends Goal {
        private final NewSamuraiEntity mob;

        public PullOutWeaponGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Starts within 8.15 + aiStrength, for example 10.15 at strength 2, or at any distance
            // on a 1-in-8 roll per check when aiStrength is at least 2.
            return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && !this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) && (this.mob.m_20270_(this.mob.m_5448_()) <= 8.15 + this.mob.aiStrength || this.mob.aiStrength >= 2 && this.mob.m_21187_().nextInt(8) == 0);
        }

        public boolean m_6767_() {
            // Reports true once the shared timer reaches 10, halfway through the draw.
            return this.mob.timer >= 10;
        }

        public boolean m_8045_() {
            return this.mob.timer < 20;
        }

        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, true);
        }

        public void m_8041_() {
            this.mob.timer = 0;
            // Only from here do the combat goals that require a drawn weapon become eligible.
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, true);
            this.mob.f_19804_.m_135381_(IS_PULLING_OUT_WEAPON, false);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }

        }
    }

    /**
     * Sheathing animation lasting 20 ticks; it clears IS_PULLED_OUT_WEAPON when it ends.
     */
    static class WithdrawWeaponGoal extends Goal {
        private final NewSamuraiEntity mob;

        public WithdrawWeaponGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Waits for no live target, a drawn weapon and the 90-count grace from
            // MemoryTimeAfterTargetDisappears to run out.
            return (this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_()) && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON)&& this.mob.MemoryTimeAfterTargetDisappears <= this.mob.f_19797_;
        }

        public boolean m_8045_() {
            return this.mob.timer < 20;
        }

        public void m_8056_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_WITHDRAW_WEAPON, true);
        }

        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, false);
            this.mob.f_19804_.m_135381_(IS_WITHDRAW_WEAPON, false);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            if (this.mob.m_5448_() != null) {
                this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            }

        }
    }

    /**
     * Leap toward a target above the mob; it hands over to JumpDoHurtTargetGoal when close.
     */
    static class JumpGoal extends Goal {
        private final NewSamuraiEntity mob;
        private static final int dodgeTimerTakesEffect = 6;

        public JumpGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Needs aiStrength above 2, a live target whose m_20186_() is at least the mob's
            // m_20227_(2), no jump cooldown and a drawn weapon.
            return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.aiStrength > 2 && this.mob.m_20227_(2) <= this.mob.m_5448_().m_20186_() && this.mob.f_19804_.m_135370_(JUMP_COOLDOWN) <= 0 && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ;
        }

        public boolean m_6767_() {
            return false;
        }

        public boolean m_8045_() {
            // Ends as soon as CAN_JUMP_MELEE is set, otherwise after 8 ticks once the mob is
            // grounded or in fluid.
            return (this.mob.timer < 8 || !this.mob.m_20096_() && !this.mob.m_20077_() && !this.mob.m_20069_()) && !this.mob.f_19804_.m_135370_(CAN_JUMP_MELEE);
        }

        public void m_8056_() {
            this.mob.f_19804_.m_135381_(IS_JUMP, true);
            this.mob.timer = 0;
        }

        public void m_8041_() {
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_JUMP, false);
            this.mob.f_19804_.m_135381_(JUMP_COOLDOWN, 50);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            this.mob.timer++;
            if (this.mob.m_5448_() != null) {
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.mob.m_5448_().m_20182_());
                // Touching the target's box inflated by 3 raises the flag that starts the jump
                // slash.
                if (this.mob.m_142469_().m_82381_(this.mob.m_5448_().m_142469_().m_82400_(3D)))
                    this.mob.f_19804_.m_135381_(CAN_JUMP_MELEE, true);
            }
            if (this.mob.timer == 4 && (this.mob.m_20096_() || this.mob.m_20077_() || this.mob.m_20069_()) && this.mob.m_5448_() != null) {
                // Horizontal offsets to the target are clamped to ±1.3, added to the current
                // motion and scaled by 1.15. Vertical motion is sqrt of the height gap clamped to
                // 0.738 to 11.8, times 0.5, so a gap of 4 gives 1.0.
                Vec3 motion = this.mob.m_20184_().m_82520_(Math.max(Math.min((this.mob.m_5448_().m_20185_() - this.mob.m_20185_()), 1.3D), -1.3D), 0, Math.max(Math.min((this.mob.m_5448_().m_20189_() - this.mob.m_20189_()), 1.3D), -1.3D)).m_82490_(1.15D);
                this.mob.m_20334_(motion.f_82479_, Math.sqrt(Math.max(Math.min((this.mob.m_5448_().m_20186_() - this.mob.m_20186_()), 11.8D), 0.738D)) * 0.5D, motion.f_82481_);
            }
            // Break blocks above the feet when blocked during the jump
            if (this.mob.m_6084_() && this.mob.f_19862_ && ForgeEventFactory.getMobGriefingEvent(this.mob.f_19853_, this.mob)) {
                // Uses the mob's box grown by 0.35, 0.6 and 0.35; only blocks above m_20227_(0.6)
                // that fail m_60795_ are destroyed, so the blocks it stands on stay.
                AABB box = this.mob.m_142469_().m_82377_(0.35D, 0.6D, 0.35D);
                for (BlockPos pos : BlockPos.m_121921_(box).toList()) {
                    BlockState blockState = this.mob.f_19853_.m_8055_(pos);
                    if (pos.m_123342_() > this.mob.m_20227_(0.6D) && !blockState.m_60795_())
                        this.mob.f_19853_.m_46953_(pos, true, this.mob);
                }
            }
        }
    }

    /**
     * Slash at the top of a jump: one effect that follows the mob, one area hit at timer 5 with a
     * short hop toward the target, and 12 ticks in total.
     */
    static class JumpDoHurtTargetGoal extends Goal {
        protected final NewSamuraiEntity mob;
        protected int type;
        protected static final int horizontalChop = 0;
        protected boolean canMoving;
        protected Entity sEffect;


        public JumpDoHurtTargetGoal(NewSamuraiEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        public boolean m_8036_() {
            // Starts only after JumpGoal raised CAN_JUMP_MELEE, with a live target and a drawn
            // weapon.
            return this.mob.f_19804_.m_135370_(CAN_JUMP_MELEE) && (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && this.mob.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON));
        }

        public boolean m_8045_() {
            // Lasts 12 ticks of the shared timer.
            return this.mob.timer < 12;
        }

        public boolean m_6767_() {
            return false;
        }

        public void m_8056_() {
            this.mob.timer = 0;
            this.type = horizontalChop;
            this.canMoving = true;
            this.mob.f_19804_.m_135381_(IS_JUMP_ATTACK, true);
            this.mob.f_19804_.m_135381_(CAN_JUMP_MELEE, false);
        }

        public void m_8037_() {
            this.mob.m_21573_().m_26573_();

            this.mob.timer++;
            // attack() runs before sEffect is used, so on timer 1 the effect exists before it is
            // re-aimed below.
            this.attack();
            if (this.mob.m_5448_() != null) {
                this.mob.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, this.mob.m_5448_().m_20182_());
                // The effect is re-aimed and moved every tick so it stays with the mob during the
                // leap.
                this.sEffect.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, CombatEvent.getOffsetPos(this.mob, 0D, 0D, 12.335D, this.mob.f_20883_));
                this.sEffect.m_146922_(-(this.sEffect.m_146908_() % 360) - 90f);
                this.sEffect.m_20219_(CombatEvent.getOffsetPos(mob, 0D, 0D, 1.335D, mob.f_20883_));

            }
        }

        private void attack(){

            // type is always horizontalChop, so the effect spawns at timer 1.
            if (this.mob.timer == 1 + (this.type == 1 ? 4 : this.type == 2 ? 2 : 0)) {

                float rot =  90f;
                AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(),
                        this.mob.f_19853_, 1, rot, 1.1f, 2f);

                e.m_20219_(CombatEvent.getOffsetPos(mob, 0D, 0D, 1.335D, mob.f_20883_));
                e.setCaster(this.mob);
                e.m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, CombatEvent.getOffsetPos(mob, 0D, 0D, 5.335D, mob.f_20883_));
                e.m_146922_(-(e.m_146908_() % 360) - 90f);

                this.mob.f_19853_.m_7967_(e);
                sEffect = e;
            }
            if (this.mob.timer == 5) {
                this.mob.m_5496_(SoundEvents.f_12317_, 1.0F, 1.2F);

                // Range 4.5 in a 170-degree arc, damage multiplier 1.26667, upward push 0.35.
                // Deflection uses a 225-degree arc.
                this.AreaAttack(this.mob, 4.5F, 5.0F, 2.2F, 5.0F, 170.0F, 1.26667F, 0.35D,0, false);
                NewSamuraiEntity.DestroyProjectiles(this.mob, 5.0F, 3F, 5.0F, 5.0F, 225F);
                this.canMoving = false;
                if(this.mob.m_5448_() != null) {
                    // Same clamping as the jump but scaled by 0.375, so each horizontal axis moves
                    // at most about 0.49, with vertical motion 0.333.
                    Vec3 motion = this.mob.m_20184_().m_82520_(Math.max(Math.min((this.mob.m_5448_().m_20185_() - this.mob.m_20185_()), 1.3D), -1.3D), 0, Math.max(Math.min((this.mob.m_5448_().m_20189_() - this.mob.m_20189_()), 1.3D), -1.3D)).m_82490_(0.375D);
                    this.mob.m_20334_(motion.f_82479_, 0.333333D, motion.f_82481_);
                }
            }
        }

        /**
         * Hits every LivingEntity in the attacker's box grown by X, Y and Z that passes the bearing test. The
         * arc is arc/2 on either side, or beyond ±(360 - arc/2) across the seam.
         */
        public static void AreaAttack(LivingEntity attacker, float range, float X, float Y, float Z, float arc, float damage, double DeltaY, double knockback_reduction, boolean throughArmor) {

            for (LivingEntity entityHit : attacker.f_19853_.m_45976_(
                    LivingEntity.class, attacker.m_142469_().m_82377_(X, Y, Z))) {

                float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - attacker.m_20189_(),
                        entityHit.m_20185_() - attacker.m_20185_()) * (180 / Math.PI) - 90) % 360);

                float entityAttackingAngle = attacker.f_20883_ % 360;

                if (entityHitAngle < 0) {
                    entityHitAngle += 360;
                }

                if (entityAttackingAngle < 0) {
                    entityAttackingAngle += 360;
                }

                float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
                float entityHitDistance = (float) Math.sqrt(
                        (entityHit.m_20189_() - attacker.m_20189_()) * (entityHit.m_20189_() - attacker.m_20189_())
                                + (entityHit.m_20185_() - attacker.m_20185_()) * (entityHit.m_20185_() - attacker.m_20185_()));

                if (((entityHitDistance <= range) && (((entityRelativeAngle <= arc / 2) &&
                        (entityRelativeAngle >= -arc / 2)) ||
                        entityRelativeAngle >= 360 - arc / 2 ||
                        entityRelativeAngle <= -360 + arc / 2))) {

                    // Allies and the attacker itself are spared.
                    if (!attacker.m_7307_(entityHit) && entityHit != attacker) {

                        // Only a Mob attacker can hit, and only targets that pass its
                        // m_21574_().m_148306_ check.
                        if (attacker instanceof Mob && ((Mob) attacker).m_21574_().m_148306_(entityHit)) {

                            // f_19802_ is set to 0 before the damage calls below.
                            entityHit.f_19802_ = 0;

                            // With throughArmor, if the first hit returns false a second hit at
                            // 20% is made through the m_19380_ variant of the source, and a player
                            // for whom m_21254_ is true gets m_36384_(true).
                            if(throughArmor && !entityHit.m_6469_(DamageSource.m_19370_(attacker), (float) attacker.m_21133_(Attributes.f_22281_) * damage)) {
                                entityHit.m_6469_(DamageSource.m_19370_(attacker).m_19380_(), (float) attacker.m_21133_(Attributes.f_22281_) * damage * 0.2F);
                                if(entityHit instanceof Player player && player.m_21254_()) {
                                    player.m_36384_(true);
                                }
                            } else {
                                // The main hit is the attacker's f_22281_ value times the
                                // multiplier, for example 1.5 × 1.26667 ≈ 1.9 at base stats.
                                entityHit.m_6469_(DamageSource.m_19370_(attacker), (float) attacker.m_21133_(Attributes.f_22281_) * damage);
                            }

                            attacker.m_21335_(entityHit);


                            // A further m_6469_ call uses the multiplier itself as the damage
                            // amount.
                            entityHit.m_6469_(DamageSource.m_19370_(attacker), damage);
                            // Knockback strength is the attacker's f_22282_ plus 2, scaled by 0.8,
                            // so the base 0.85 gives 2.28. The direction comes from the sine and
                            // negative cosine of the attacker's m_146908_().
                            float attackKnockback = (float) attacker.m_21133_(Attributes.f_22282_) + 2f;
                            double ratioX = Mth.m_14031_(attacker.m_146908_() * ((float) Math.PI / 180F));
                            double ratioZ = -Mth.m_14089_(attacker.m_146908_() * ((float) Math.PI / 180F));

                            CombatEvent.forceKnockback(entityHit, attackKnockback * 0.8F, ratioX, ratioZ, 0);
                            entityHit.m_20256_(entityHit.m_20184_().m_82520_(0, DeltaY, 0));
                        }
                    }
                }
            }
        }

            /**
             * On end it sets a 50-tick jump cooldown and an 8-tick MELEE_COOLDOWN, briefly opening
             * the avoid goal and DodgeGoal's close-range trigger.
             */
            public void m_8041_() {
                this.mob.timer = 0;
                this.mob.f_19804_.m_135381_(IS_JUMP_ATTACK, false);
                this.mob.f_19804_.m_135381_(JUMP_COOLDOWN, 50);
                this.mob.f_19804_.m_135381_(MELEE_COOLDOWN, 8);
            }
        }

}
