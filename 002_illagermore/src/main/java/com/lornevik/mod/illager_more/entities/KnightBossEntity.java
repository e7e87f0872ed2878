/*
 * Defines a GeckoLib-animated illager boss whose damage intake is gated by a phase value and a
 * phase-switching timer. It also holds a static helper that turns back arrows and a nested Raider
 * subclass, KnightBossHorseEntity. m_8097_ sets the three synced values and the phase, timer and
 * teammate fields. m_8099_ adds the common goals, then registerAttackGoal adds nine boss goals,
 * each of which returns false from m_8036_. m_6518_ resets phase to KnightAttack.PHASE_IDLE before
 * the parent call, and m_6469_ reads phase and phaseSwitchingTimer on every hit.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.entities.attribute.KnightAttack;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class KnightBossEntity extends AbstractIllager implements IAnimatable {
    /**
     * These synced keys are registered against KnightBossEntity.class: one Boolean and two
     * Integers, given their starting values false, 0 and 0 in m_8097_.
     */
    protected static final EntityDataAccessor<Boolean> IS_PLAYING_ANIMATION = SynchedEntityData.m_135353_(KnightBossEntity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Integer> MELEE_TYPE = SynchedEntityData.m_135353_(KnightBossEntity.class, EntityDataSerializers.f_135028_);
    protected static final EntityDataAccessor<Integer> SKILL_TYPE = SynchedEntityData.m_135353_(KnightBossEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Compared in m_6469_ with 0, KnightAttack.PHASE_ATTACK_WITH_HORSE and
     * KnightAttack.PHASE_DEAD. It is set to KnightAttack.PHASE_IDLE in both m_8097_ and m_6518_.
     */
    protected int phase;
    protected int timer;
    protected int skillTimer;
    /**
     * Any value above 0 makes m_6469_ return false before phase is even checked.
     */
    protected int phaseSwitchingTimer;
    /**
     * Assigned only in m_8097_, so addTeammates and getTeammates depend on that method having run
     * first.
     */
    protected List<Raider> teammatesList;

    /**
     * Built once per instance from this entity; getFactory returns this same object on every call.
     */
    AnimationFactory factory = GeckoLibUtil.createFactory(this);

    protected KnightBossEntity(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
        this.f_21364_ = 50;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(IS_PLAYING_ANIMATION, false);
        this.f_19804_.m_135372_(MELEE_TYPE, 0);
        this.f_19804_.m_135372_(SKILL_TYPE, 0);
        this.phase = KnightAttack.PHASE_IDLE;
        this.timer = 0;
        this.skillTimer = 0;
        this.phaseSwitchingTimer = 0;
        // A plain ArrayList keeps insertion order and accepts both duplicates and null.
        this.teammatesList = new ArrayList<>();
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        // Only the parent's data is read here; phase, the timers and teammatesList are not taken
        // from the tag.
        super.m_7378_(tag);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        // Only the parent's data is written, so none of the fields declared in this class reach
        // the tag.
        super.m_7380_(tag);
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22285_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.28375D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_ (
            @NotNull ServerLevelAccessor level,
            @NotNull DifficultyInstance difficulty,
            @NotNull MobSpawnType mobSpawnType,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {
        // phase is reset on every call, whatever mobSpawnType is, and the parent's result is
        // returned unchanged.
        this.phase = KnightAttack.PHASE_IDLE;

        if (mobSpawnType != MobSpawnType.COMMAND && mobSpawnType != MobSpawnType.SPAWNER && mobSpawnType != MobSpawnType.EVENT && mobSpawnType != MobSpawnType.SPAWN_EGG) {
        }

        return super.m_6518_(level, difficulty, mobSpawnType, spawnData, dataTag);
    }

    @Override
    protected void m_8099_() {
        // The parent's goals are added first. The common goals below and then registerAttackGoal
        // add more to the same f_21345_ and f_21346_ fields.
        super.m_8099_();

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // These four targeting goals match the ones in KnightBossHorseEntity. Only the player and
        // villager searches get m_26146_(300).
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        this.f_21346_.m_25352_(2, (new NearestAttackableTargetGoal(this, Player.class, true)).m_26146_(300));
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal(this, AbstractVillager.class, false)).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));

        // Called last, so the boss goals come after the common ones, and PhaseSwitchGoal shares
        // the number 0 with FloatGoal.
        this.registerAttackGoal();
    }

    /**
     * Registers the boss-specific goals.
     */
    protected void registerAttackGoal() {
        // Adds PhaseSwitchGoal at 0, three goals at 1 and five at 2. The method is protected, so a
        // subclass can override it to change the set.
        this.f_21345_.m_25352_(0, new KnightBossEntity.PhaseSwitchGoal(this));
        this.f_21345_.m_25352_(1, new KnightBossEntity.DeadGoal(this));
        this.f_21345_.m_25352_(1, new KnightBossEntity.DoHurtTargetGoal(this));
        this.f_21345_.m_25352_(1, new KnightBossEntity.UseSkillToHurtTargetGoal(this));
        this.f_21345_.m_25352_(2, new KnightBossEntity.ObserveTargetGoal(this));
        this.f_21345_.m_25352_(2, new KnightBossEntity.ObserveTargetWithHorseGoal(this));
        this.f_21345_.m_25352_(2, new KnightBossEntity.AttackWithHorseGoal(this));
        this.f_21345_.m_25352_(2, new KnightBossEntity.AttackGoal(this));
        this.f_21345_.m_25352_(2, new KnightBossEntity.FullStrengthGoal(this));
    }

    /**
     * Damage is ignored while switching phases and during phases 0, 1 and 4.
     * @param src the {@linkplain DamageSource} to react to
     * @param damage the damage in half hearts.
     * @return whether the entity was hurt.
    */
    @Override
    public boolean m_6469_(@NotNull DamageSource src, float damage) {
        // A positive phaseSwitchingTimer blocks every hit whatever the phase. Only when it is 0 or
        // below is phase compared at all.
        if (this.phaseSwitchingTimer <= 0) {
            // This check uses the literal 0, while the other two use KnightAttack constants. Any
            // phase value outside these three falls through to the parent.
            if (this.phase == 0) {
                return false;
            } else if (this.phase == KnightAttack.PHASE_ATTACK_WITH_HORSE) {
                return false;
            } else if (this.phase == KnightAttack.PHASE_DEAD) {
                return false;
            }

            // Reached only with phaseSwitchingTimer at or below 0 and phase outside the three
            // values above; the parent's result is returned as is.
            return super.m_6469_(src, damage);
        }

        return false;
    }

    @Override
    public boolean m_6051_() {
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        // Returns false for any fallDistance, multiplier and damageSource.
        return false;
    }

    @Override
    protected void m_6153_() {
        // f_20919_ grows by one on every call, and only the value 1 triggers the block below.
        this.f_20919_++;

        // Runs once, on the first call, and only when f_19853_.m_5776_() is false. m_7605_
        // receives this entity with byte 60, then m_142687_ is called with RemovalReason.KILLED.
        // Later calls only keep counting.
        if (this.f_20919_ == 1 && !this.f_19853_.m_5776_()) {
            this.f_19853_.m_7605_(this, (byte)60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Turns back arrows that are not stuck in the ground and lie inside the given arc in front of the entity.
     *
     * @param v the {@linkplain LivingEntity} reflecting the projectiles.
     * @param range the horizontal distance within which projectiles are reflected.
     * @param X how far the search box is inflated along the X axis.
     * @param Y how far the search box is inflated along the Y axis.
     * @param Z how far the search box is inflated along the Z axis.
     * @param arc the width of the reflecting arc, in degrees.
    */
    public static void DestroyProjectiles(@Nonnull LivingEntity v, float range, float X, float Y, float Z, float arc) {
        // Only projectiles inside v.m_142469_() inflated by X, Y and Z are examined. One outside
        // that box is skipped even when range would cover it.
        List<Projectile> projectileHit = v.f_19853_.m_45976_(Projectile.class, v.m_142469_().m_82377_(X, Y, Z));

        for (Projectile entityHit : projectileHit) {
            // atan2 of the m_20189_ difference over the m_20185_ difference gives degrees in
            // (-180, 180]. Subtracting 90 moves this to (-270, 90], and Java's % keeps the sign.
            // Example: differences 2 and 0 give 90, then 0.
            float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - v.m_20189_(), entityHit.m_20185_() - v.m_20185_()) * (180 / Math.PI) - 90) % 360);
            // f_20883_ may be any float; % 360.0F leaves it in (-360, 360), and the check below
            // moves negative values into [0, 360).
            float entityAttackingAngle = v.f_20883_ % 360.0F;

            // After these two fixes both angles lie in [0, 360), so entityRelativeAngle lies in
            // (-360, 360).
            if (entityHitAngle < 0)
                entityHitAngle += 360.0F;

            if (entityAttackingAngle < 0)
                entityAttackingAngle += 360.0F;

            // Worked example: a hit angle of 0 and f_20883_ of 350 give -350. With arc 60, the
            // -350 <= -330 test passes, because 0 and 350 are only 10 degrees apart across the
            // wrap.
            float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
            // Uses only the m_20189_ and m_20185_ differences, so a gap in any other coordinate
            // does not count toward range.
            float entityHitDistance = (float) Math.sqrt((entityHit.m_20189_() - v.m_20189_()) * (entityHit.m_20189_() - v.m_20189_()) + (entityHit.m_20185_() - v.m_20185_()) * (entityHit.m_20185_() - v.m_20185_()));

            // The range check applies to the plain angle test and to both wrap-around tests.
            if (entityHitDistance <= range && ((entityRelativeAngle <= arc / 2.0F && entityRelativeAngle >= -arc / 2.0F) || (entityRelativeAngle >= 360.0F - arc / 2.0F) || (entityRelativeAngle <= -360.0F + arc / 2.0F))) {
                // Only AbstractArrow instances with f_36703_ false are changed; other projectiles
                // inside the arc are left as they are.
                if (entityHit instanceof AbstractArrow arrow && !arrow.f_36703_) {
                    // m_82490_(-0.1) is applied to the m_20184_() value and the result passed to
                    // m_20256_. The factor is fixed and does not depend on distance or angle.
                    entityHit.m_20256_(entityHit.m_20184_().m_82490_(-0.1));
                    // The same 180 is added through m_146922_ and to f_19859_, so the two values
                    // keep the difference they had before.
                    entityHit.m_146922_(entityHit.m_146908_() + 180.0F);
                    entityHit.f_19859_ += 180.0F;
                }
            }
        }
    }

    /**
     * Adds a raider to this boss's teammates.
     */
    public void addTeammates(Raider raider) {
        // Appends with no check, so the same raider can be stored twice and null is accepted.
        this.teammatesList.add(raider);
    }

    public List<Raider> getTeammates() {
        // Returns the live list, not a copy, so anything the caller adds or removes changes this
        // boss's list.
        return this.teammatesList;
    }

    @Override
    public void m_7895_(int wave, boolean applyEnchants) {

    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public SoundEvent m_7930_() {
        return null;
    }

    /**
     * Passes Flag.LOOK and Flag.MOVE to m_7021_ and returns false from m_8036_ in every case,
     * leaving m_8045_ to the parent. Each of the eight goal classes below has the same body.
     */
    static class PhaseSwitchGoal extends Goal {
        protected final KnightBossEntity mob;

        public PhaseSwitchGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    /**
     * Added at 2 by registerAttackGoal, as are ObserveTargetWithHorseGoal, AttackWithHorseGoal,
     * AttackGoal and FullStrengthGoal.
     */
    static class ObserveTargetGoal extends Goal {
        protected final KnightBossEntity mob;

        public ObserveTargetGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class ObserveTargetWithHorseGoal extends Goal {
        protected final KnightBossEntity mob;

        public ObserveTargetWithHorseGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class AttackWithHorseGoal extends Goal {
        protected final KnightBossEntity mob;

        public AttackWithHorseGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class AttackGoal extends Goal {
        protected final KnightBossEntity mob;

        public AttackGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class FullStrengthGoal extends Goal {
        protected final KnightBossEntity mob;

        public FullStrengthGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    /**
     * Added at 1 by registerAttackGoal, alongside DoHurtTargetGoal and UseSkillToHurtTargetGoal.
     */
    static class DeadGoal extends Goal {
        protected final KnightBossEntity mob;

        public DeadGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class DoHurtTargetGoal extends Goal {
        protected final KnightBossEntity mob;

        public DoHurtTargetGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    static class UseSkillToHurtTargetGoal extends Goal {
        protected final KnightBossEntity mob;

        public UseSkillToHurtTargetGoal(KnightBossEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        @Override
        public boolean m_8036_() {
            return false;
        }


        @Override
        public boolean m_8045_() {
            return super.m_8045_();
        }
    }

    /**
     * A separate Raider subclass nested here as public static, with its own GeckoLib factory. It
     * shares no phase, timer or teammate state with KnightBossEntity.
     */
    public static class KnightBossHorseEntity extends Raider implements IAnimatable {
        AnimationFactory factory = GeckoLibUtil.createFactory(this);

        /**
         * The constructor is protected, so only subclasses and code in this package can call it
         * directly.
         */
        protected KnightBossHorseEntity(EntityType<? extends Raider> type, Level level) {
            super(type, level);
        }

        @Nullable
        @Override
        public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
            return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        }

        @Override
        public void registerControllers(AnimationData data) {

        }

        @Override
        public AnimationFactory getFactory() {
            return this.factory;
        }

        @Override
        public void m_7895_(int wave, boolean applyEnchants) {

        }

        @Override
        public SoundEvent m_7930_() {
            return null;
        }

        @Override
        public boolean m_37882_() {
            return false;
        }

        @Override
        protected void m_8099_() {
            // The parent's goals come first, then the same common goals as in
            // KnightBossEntity.m_8099_. registerAttackGoal is not called here, so none of the nine
            // boss goals are added.
            super.m_8099_();

            this.f_21345_.m_25352_(0, new FloatGoal(this));
            this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0));
            this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
            this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
            this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
            this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
            this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
            this.f_21346_.m_25352_(2, (new NearestAttackableTargetGoal(this, Player.class, true)).m_26146_(300));
            this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal(this, AbstractVillager.class, false)).m_26146_(300));
            this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
        }
    }
}
