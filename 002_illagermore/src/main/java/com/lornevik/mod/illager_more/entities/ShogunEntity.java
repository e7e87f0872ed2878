/*
 * Gives NewSamuraiEntity a heavier variant with fixed armour, its own drops, three GeckoLib
 * animation controllers and a dash-strike goal called RapidAssaultGoal. The dash is driven by
 * rapidAssaultDeltaMovement, a horizontal offset of length 18 pointing from this mob toward
 * m_5448_(). m_8107_ can pre-compute it during a dodge or roll, and the goal can compute or
 * recompute it. Step 3 of the goal uses it and then sets it back to null. The goal counts its
 * steps with the inherited timer and holds the synced IS_ASSAULT flag true while it runs. While
 * that flag is true, m_8107_ does not aim, the step height rises, and the "controller" animation
 * plays run_attack.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class ShogunEntity extends NewSamuraiEntity {
    /**
     * Set as (cos f * 18, 0, sin f * 18), where f is the XZ angle from this mob to m_5448_(). Null
     * means no dash direction is waiting.
     */
    protected Vec3 rapidAssaultDeltaMovement;
    /**
     * Counts m_8107_ calls made while m_5448_() is non-null and drops back to 0 when it is null.
     * Every 60th count bumps hitMobMap.
     */
    protected int targetTimer;
    /**
     * Keyed by the entity returned from m_5448_(). An entity's first bump stores 1 and then raises
     * it to 2 or 3. Each later bump adds 1 or 2.
     */
    public Map<LivingEntity, Integer> hitMobMap = new HashMap<>();

    public ShogunEntity(EntityType<? extends AbstractIllager> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 75;
        this.targetTimer = 0;
        this.aiStrength = 3;
        // Becomes true only in m_8119_, when a BannerItem is found in the head slot.
        this.isLeader = false;
    }
    /**
     * Holds the AttackEffects spawned at goal steps 0 and 1 so that steps 1 and 3 can turn and
     * move them. The goal replaces it with a new list when it starts and again when it stops, so
     * each run steers only its own effects.
     */
    protected List<Entity> entityList = new ArrayList<>();
    public boolean isLeader;

    @Override
    protected void m_6851_(@Nonnull DifficultyInstance difficulty) {
        // A katana goes into the main hand only when m_37885_() returns null. The four armour
        // slots are overwritten every time.
        if (this.m_37885_() == null) {
            this.m_8061_(EquipmentSlot.MAINHAND,new ItemStack(ModItems.KATANA.get()));
        }
        this.m_8061_(EquipmentSlot.HEAD,new ItemStack(ModItems.SHOGUN_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST,new ItemStack(ModItems.SHOGUN_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS,new ItemStack(ModItems.SAMURAI_LEGGINGS.get()));
        this.m_8061_(EquipmentSlot.FEET,new ItemStack(ModItems.SAMURAI_BOOTS.get()));
        // Copies the f_22276_ attribute value, 50 unless changed from createAttributes, into
        // m_21153_.
        this.m_21153_((float) this.m_21133_(Attributes.f_22276_));
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Always drops one POWERFUL_KATANA before the loop.
        this.m_19983_(new ItemStack(ModItems.POWERFUL_KATANA.get()));
        // The start index is 0 to 3 and the loop runs to 7, so 5 to 8 stacks of Items.f_42616_
        // drop. A start of 3 gives 5 stacks and a start of 0 gives 8.
        for (int i = this.m_21187_().nextInt(4); i < 8; i++) {
            this.m_19983_(new ItemStack(Items.f_42616_));
        }
        super.m_7472_(source, looting, recentlyHit);
    }

    @Override
    protected void m_8097_() {
        // The parent registers its keys first. Both flags start false here.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_ASSAULT, false);
        this.f_19804_.m_135372_(IS_DODGING_FAST, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster.m_33035_ builder and overrides five attributes. The f_22282_ and
        // f_22281_ values feed the knockback and damage numbers in RapidAssaultGoal.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22282_, 1.45f)
                .m_22268_(Attributes.f_22277_, 32f)
                .m_22268_(Attributes.f_22276_, 50f)
                .m_22268_(Attributes.f_22281_, 3.85);
    }

    /**
     * True from the start of RapidAssaultGoal until it stops. It makes m_8107_ return early,
     * raises getStepHeight and selects run_attack.
     */
    public static final EntityDataAccessor<Boolean> IS_ASSAULT = SynchedEntityData.m_135353_(ShogunEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> IS_DODGING_FAST = SynchedEntityData.m_135353_(ShogunEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> IS_BUFFED = SynchedEntityData.m_135353_(ShogunEntity.class, EntityDataSerializers.f_135035_);

    @Override
    protected void m_6850_(DifficultyInstance difficulty) {
    }

    @Override
    public void m_8119_() {
        // A banner worn on the head marks this shogun as a raid leader
        if (this.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BannerItem) {
            this.isLeader = true;
            // The banner is replaced at once, so this branch fires once per banner while isLeader
            // stays true afterwards.
            this.m_8061_(EquipmentSlot.HEAD,new ItemStack(ModItems.SHOGUN_HELMET.get()));
        }
        // The swap happens before super so the parent only ever sees the helmet.
        super.m_8119_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_5448_() != null) {
            this.targetTimer++;
            // Fires every 60th consecutive count.
            if (targetTimer % 60 == 0) {
                // putIfAbsent makes sure the get calls on the next line cannot return null.
                hitMobMap.putIfAbsent(this.m_5448_(),1);
                // Uses a three-argument replace, so the new value is old + 1 + nextInt(2). An
                // entry at 1 becomes 2 or 3.
                hitMobMap.replace(this.m_5448_(),hitMobMap.get(this.m_5448_()),hitMobMap.get(this.m_5448_())+1+this.m_21187_().nextInt(2));
            }
        } else
            this.targetTimer = 0;
        // While the goal runs it owns rapidAssaultDeltaMovement, so no aiming happens here.
        if (this.f_19804_.m_135370_(IS_ASSAULT)) {
            return;
        }
        // Pre-aims only once per pending dash: the vector must still be null, a dodge or roll must
        // be active with timer above 6, f_19861_ must be false, and m_5448_() must be present with
        // m_6084_() true. A later goal run can then dash along this direction.
        if (this.rapidAssaultDeltaMovement == null && (this.f_19804_.m_135370_(IS_DODGE) || this.f_19804_.m_135370_(IS_DODGE_ROLL)) && (this.timer > 6) && !this.f_19861_ && m_5448_() != null && m_5448_().m_6084_()) {
            this.m_7618_(EntityAnchorArgument.Anchor.EYES,this.m_5448_().m_20182_());
            float f = 0;
            if (this.m_5448_() != null)
                f = (float)Mth.m_14136_(this.m_5448_().m_20189_() - this.m_20189_(), this.m_5448_().m_20185_() - this.m_20185_());
            else
                f = (float)Math.toRadians(this.m_146908_()%360 + 90);
            this.rapidAssaultDeltaMovement = new Vec3(Math.cos(f) * 18,0,Math.sin(f) * 18);
        }
    }

    @Override
    protected void registerAttackGoal() {
        super.registerAttackGoal();
        // Priority 0 puts this goal ahead of any goal added to f_21345_ with a higher number.
        this.f_21345_.m_25352_(0, new ShogunEntity.RapidAssaultGoal(this));
    }

    @Override
    public int m_6062_() {
        return 750;
    }


    @Override
    public float getStepHeight() {
        // Allows the single 19.8-block m_6478_ move at goal step 3 to climb ledges up to 1.5
        // blocks high.
        if (this.f_19804_.m_135370_(IS_DODGING_FAST) || this.f_19804_.m_135370_(IS_ASSAULT)){
            return 1.5f;
        }
        return super.getStepHeight();
    }

    @Override
    public void registerControllers(AnimationData data) {
        // "controller" picks the action clip, "move" the leg clip and "rot" an extra rotation
        // clip. The third argument sets transition lengths of 2, 2 and 0.
        data.addAnimationController(new AnimationController(this, "controller", 2, this::predicate));
        data.addAnimationController(new AnimationController(this, "move", 2, this::moving));
        data.addAnimationController(new AnimationController(this, "rot", 0, this::rot));
    }

    /**
     * The first matching branch wins, so a parry beats every other state and celebrate plays only
     * when no flag is set. parryTimes % 4 picks the clip: 1 gives parry, 2 gives parry1, 3 gives
     * parry2 and 0 gives parry3.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.00D;
        final Vec3 velocity = this.m_20184_();
        final float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));

        if (f_19804_.m_135370_(PARRY_TICK) > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(parryTimes%4 == 1 ? "parry" : parryTimes%4 == 2 ? "parry1" : parryTimes%4 == 3 ? "parry2" : "parry3", true));
        } else if ((this.f_19804_.m_135370_(IS_PULLING_OUT_WEAPON))) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation( "pull_out_weapon", true));
        } else if ((this.f_19804_.m_135370_(IS_WITHDRAW_WEAPON))) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("withdraw_weapon",true));
        } else if (this.f_19804_.m_135370_(IS_JUMP) || this.f_19804_.m_135370_(IS_JUMP_ATTACK)) {
            // During jumps this controller shows idle, and the "move" controller plays jump or
            // jump_end.
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "idle_pulled_out_weapon" : "idle",true));
        } else if (this.f_19804_.m_135370_(IS_MELEE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation( this.f_19804_.m_135370_(MELEE_TYPE) == 0 ? "attacks" : (this.f_19804_.m_135370_(MELEE_TYPE) == 1 ? "attacks2" : "attacks3"),true));
        } else if (this.f_19804_.m_135370_(IS_DODGE_ROLL)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("roll2", true));
        } else if (this.f_19804_.m_135370_(IS_DODGE)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("dodge", true));
        } else if (this.f_19804_.m_135370_(IS_DASH)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("roll", true));
        } else if (this.f_19804_.m_135370_(IS_JUMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation( "block",true));
        } else if (this.f_19804_.m_135370_(IS_ASSAULT)) {
            // run_attack plays at three times normal speed while IS_ASSAULT is set.
            event.getController().setAnimationSpeed(3D);
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run_attack", true));
        } else if (this.f_19804_.m_135370_(IS_DESTROY_PROJECTILES)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("destroy_projectile", true));
        } else if (this.m_37888_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("celebrate", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "idle_pulled_out_weapon" : "idle", true));
        }
        return PlayState.CONTINUE;
    }

    private <P extends IAnimatable> PlayState moving(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.00D;
        final Vec3 velocity = this.m_20184_();
        final float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));

        // Dodge, dash and roll hand the legs over to their own clips, so "null" plays on this
        // controller during them.
        final boolean moving = !this.f_19804_.m_135370_(IS_DODGE) && !this.f_19804_.m_135370_(IS_DASH) && !this.f_19804_.m_135370_(IS_DODGE_ROLL);
        if (this.f_19804_.m_135370_(IS_JUMP_ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation( "jump_end",ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.f_19804_.m_135370_(IS_JUMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("jump",ILoopType.EDefaultLoopTypes.LOOP));
        } else if ((event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) || !moving) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("null", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            // Walk speed tracks horizontal velocity with a floor of 0.15. A speed of 0.1 per tick
            // gives 2.0.
            event.getController().setAnimationSpeed(Math.max(groundSpeed * 20.0F, 0.15D));
            event.getController().setAnimation(new AnimationBuilder().addAnimation(this.f_19804_.m_135370_(IS_PULLED_OUT_WEAPON) ? "walk_pulled_out_weapon" : "walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    private <P extends IAnimatable> PlayState rot(AnimationEvent<P> event) {
        event.getController().animationSpeed = 1.00D;
        // Rolls use rot2 and dashes use rot. Everything else plays "null".
        if (this.f_19804_.m_135370_(IS_DODGE_ROLL))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot2", ILoopType.EDefaultLoopTypes.LOOP));
        else if (this.f_19804_.m_135370_(IS_DASH))
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rot",ILoopType.EDefaultLoopTypes.LOOP));
        else
            event.getController().setAnimation(new AnimationBuilder().addAnimation("null",ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_7490_() {
        return true;
    }

    /**
     * Steps through the dash with the mob's timer, one step per m_8037_ call. Step 0 spawns one
     * slash effect, step 1 spawns two more and sets the aim, and step 3 moves the mob and resolves
     * hits. It claims LOOK and MOVE so goals wanting those flags cannot run alongside it.
     */
    static class RapidAssaultGoal extends Goal {
        protected final ShogunEntity mob;
        protected int cooldown;

        public RapidAssaultGoal(ShogunEntity entity) {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
            this.mob = entity;
        }

        /**
         * Besides answering, this also pre-aims whenever the weapon is not drawn, or when the
         * ratio m_21223_() / m_21233_() is at least 0.35, as long as m_5448_() is present with
         * m_6084_() true.
         */
        public boolean m_8036_() {
            if ((!this.mob.f_19804_.m_135370_(NewSamuraiEntity.IS_PULLED_OUT_WEAPON) && (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_()))
                    || (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_() && 0.35F <= this.mob.m_21223_() / this.mob.m_21233_())) {
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES,this.mob.m_5448_().m_20182_());
                float f = 0;
                if (this.mob.m_5448_() != null)
                    f = (float)Mth.m_14136_(this.mob.m_5448_().m_20189_() - this.mob.m_20189_(), this.mob.m_5448_().m_20185_() - this.mob.m_20185_());
                else
                    f = (float)Math.toRadians(this.mob.m_146908_()%360 + 90);
                this.mob.rapidAssaultDeltaMovement = new Vec3(Math.cos(f) * 18,0,Math.sin(f) * 18);
            }
            // Start requires f_19797_ to have reached cooldown and m_5448_() to be present, pass
            // m_6084_() and pass m_142582_. It also needs distance above 10, or above 5.5 with a
            // 1-in-30 roll, or that same ratio at 0.35 or more. At a ratio of 0.5 the goal may
            // start even at distance 3.
            return this.mob.f_19797_ >= this.cooldown
                    && this.mob.m_5448_() != null
                    && this.mob.m_5448_().m_6084_()
                    && this.mob.m_142582_(this.mob.m_5448_())
                    && (this.mob.m_20270_(this.mob.m_5448_()) > 10.0f || (this.mob.m_20270_(this.mob.m_5448_()) > 5.5 && this.mob.m_21187_().nextInt(30) == 0)
                    || 0.35F <= this.mob.m_21223_() / this.mob.m_21233_());
        }

        @Override
        public boolean m_8045_() {
            // With the increment in m_8037_, the timer reads 0, 1, 2 and 3 on the first four
            // calls. Step 3 therefore runs on the third call, and this check fails after the
            // fourth.
            return this.mob.timer < 4 && this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
        }

        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // Restarting at 0 guarantees steps 0, 1 and 3 each run exactly once per activation.
            this.mob.timer = 0;
            this.mob.f_19804_.m_135381_(IS_ASSAULT,true);
            this.mob.f_19804_.m_135381_(IS_PULLED_OUT_WEAPON, true);
            this.mob.entityList = new ArrayList<>();
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            this.mob.f_19804_.m_135381_(IS_ASSAULT,false);
            // cooldown is an absolute f_19797_ value. At f_19797_ 1000 the next start is allowed
            // from 1130 to 1149.
            this.cooldown = 130 + this.mob.m_21187_().nextInt(20) + this.mob.f_19797_;
            // Without a living m_5448_() the cooldown is dropped so the goal can start as soon as
            // a new one appears.
            if (this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_())
                this.cooldown = 0;
            // Sets the inherited dodge and dash cooldowns to 30 and 35 so those moves do not fire
            // straight after the dash.
            this.mob.f_19804_.m_135381_(DODGE_COOLDOWN, 30);
            this.mob.f_19804_.m_135381_(NewSamuraiEntity.DASH_COOLDOWN, 35);
            this.mob.entityList = new ArrayList<>();
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            // Step 0 places one effect with CombatEvent.getOffsetPos at 1.335 and aims it at the
            // same call with 6.335. It is recorded in entityList so step 1 and step 3 can re-aim
            // and move it.
            if (this.mob.timer == 0) {
                float rot = -79;
                AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), this.mob.f_19853_, 4, rot, 1.10F, 2.3f);
                e.m_20219_(CombatEvent.getOffsetPos(mob, 0, 0, 1.335, this.mob.f_20883_));
                e.setCaster(this.mob);
                e.m_7618_(EntityAnchorArgument.Anchor.EYES,CombatEvent.getOffsetPos(mob, 0, 0, 6.335, this.mob.f_20883_));
                this.mob.f_19853_.m_7967_(e);
                this.mob.entityList.add(e);
            } if (this.mob.timer == 1) {
                float rot = -79;
                AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), this.mob.f_19853_, 1, rot, 1.10F, 2.3f);
                e.m_20219_(CombatEvent.getOffsetPos(mob, 0, 0, 1.335, this.mob.f_20883_));
                e.setCaster(this.mob);
                e.m_7618_(EntityAnchorArgument.Anchor.EYES,CombatEvent.getOffsetPos(mob, 0, 0, 6.335, this.mob.f_20883_));
                this.mob.f_19853_.m_7967_(e);
                this.mob.entityList.add(e);
                AttackEffects e1 = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), this.mob.f_19853_, 1, -195, 1.10F, 2.3f);
                e1.m_20219_(CombatEvent.getOffsetPos(mob, 0, 0, 1.335, this.mob.f_20883_));
                e1.setCaster(this.mob);
                e1.m_7618_(EntityAnchorArgument.Anchor.EYES,CombatEvent.getOffsetPos(mob, 0, 0, 6.335, this.mob.f_20883_));
                this.mob.f_19853_.m_7967_(e1);
                this.mob.entityList.add(e1);

                // A fresh angle toward m_5448_(), used whenever the stored vector is missing or
                // gets replaced below.
                float f = 0;
                if (this.mob.m_5448_() != null)
                    f = (float)Mth.m_14136_(this.mob.m_5448_().m_20189_() - this.mob.m_20189_(), this.mob.m_5448_().m_20185_() - this.mob.m_20185_());
                else
                    f = (float)Math.toRadians(this.mob.m_146908_()%360 + 90);
                if (this.mob.rapidAssaultDeltaMovement != null) {
                    Vec3 vec3 = this.mob.rapidAssaultDeltaMovement.m_82549_(this.mob.m_20182_());
                    // A vector kept from an earlier dodge survives only for a Player target, and
                    // only if its endpoint has a larger m_20238_ value from this mob than from the
                    // target. In every other case it is recomputed.
                    if (this.mob.m_5448_() != null && (this.mob.m_20238_(vec3) <= this.mob.m_5448_().m_20238_(vec3)
                            || !(this.mob.m_5448_() instanceof Player)))
                                this.mob.rapidAssaultDeltaMovement = new Vec3(Math.cos(f) * 18,0,Math.sin(f) * 18);
                } else {
                    this.mob.rapidAssaultDeltaMovement = new Vec3(Math.cos(f) * 18,0,Math.sin(f) * 18);
                }
                if (!this.mob.entityList.isEmpty()) {
                    for (Entity entity : this.mob.entityList){
                        // Points every spawned effect along the dash vector, then rewrites its yaw
                        // as -(yaw % 360) - 90.
                        entity.m_7618_(EntityAnchorArgument.Anchor.EYES,entity.m_20182_().m_82549_(this.mob.rapidAssaultDeltaMovement));
                        entity.m_146922_(-(entity.m_146908_()%360) - 90);
                    }
                }
                this.mob.m_5496_(SoundEvents.f_12317_, 1.0F, 1.20F );
                // Runs the inherited projectile helper with 170 as its last argument. Step 3 calls
                // it again with 360.
                NewSamuraiEntity.DestroyProjectiles(this.mob, 5, 5, 5, 5, 170);
            }
            this.mob.timer++;
            // After the increment, only timer values 1 and 2 re-face the target, so the heading at
            // step 3 is not changed here.
            if (this.mob.m_5448_() != null && this.mob.timer < 3)
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES,this.mob.m_5448_().m_20182_());
            this.mob.m_21573_().m_26573_();

            if (this.mob.timer == 3) {
                // Moves the full vector scaled by 1.10 in one call. That is 19.8 blocks for an
                // 18-block vector.
                this.mob.m_6478_(MoverType.SELF, this.mob.rapidAssaultDeltaMovement.m_82490_(1.10));
                // Both offsets are taken after the move, so they are measured from where the mob
                // lands.
                Vec3 vec3 = CombatEvent.getOffsetPos(mob, 0, 0, 1.135, this.mob.f_20883_);
                Vec3 vec3Far = CombatEvent.getOffsetPos(mob, 0, 0, 12.635, this.mob.f_20883_);
                if (!this.mob.entityList.isEmpty()) {
                    for (Entity entity : this.mob.entityList){
                        entity.m_7618_(EntityAnchorArgument.Anchor.EYES, vec3Far);
                        entity.m_146922_(-(entity.m_146908_()%360) - 90);
                    }
                }
                // HitList only ever receives players, so each player is handled once per sweep.
                // list limits knockback to once per entity, while a non-player inside several
                // overlapping boxes goes through the damage branch for each box.
                List<LivingEntity> HitList = new ArrayList<>();
                List<LivingEntity> list = new ArrayList<>();
                // Sweep boxes along the path behind the mob after the dash
                for (int l = -1; l < 19; l++) {
                    // l runs from -1 to 18, so the offsets run from -1.25 to -20.25 in 20 steps.
                    // They cover the ground crossed by the move.
                    Vec3 pos = CombatEvent.getOffsetPos(this.mob, 0, 0, -1.25 - (l + 1), this.mob.f_20883_);
                    AABB aabb = new AABB(pos.m_7096_() - 0.75, pos.m_7098_(), pos.m_7094_() - 0.75, pos.m_7096_() + 0.75, pos.m_7098_() + 0.85, pos.m_7094_() + 0.75);
                    aabb.m_82400_(0.35);
                    // Each box is 1.5 wide and 0.85 tall. Growing it by 0.65 on every side makes
                    // the queried area 2.8 wide and 2.15 tall.
                    for (LivingEntity entityHit : this.mob.f_19853_.m_45976_(LivingEntity.class, aabb.m_82400_(0.65))) {
                        if (!entityHit.m_7307_(this.mob) && !HitList.contains(entityHit)) {
                            entityHit.f_19802_ = 0;
                            boolean knockedBack = false;
                            // This branch covers non-players with m_21233_() of 36 or less. With
                            // f_22281_ at 3.85, damage is about 4.75, so each call deals about
                            // 11.87, or about 8.9 on the m_19380_ retry. When the first call
                            // returns true, a second identical call follows.
                            if (!(entityHit instanceof Player) && !(entityHit.m_21233_() > 36)) {
                                float damage = (float) this.mob.m_21133_(Attributes.f_22281_) * 1.2334F;
                                if (!entityHit.m_6469_(DamageSource.m_19370_(this.mob), damage*2.5f))
                                    entityHit.m_6469_(DamageSource.m_19370_(this.mob).m_19380_(), damage*2.5f*0.75f);
                                else
                                    entityHit.m_6469_(DamageSource.m_19370_(this.mob), damage*2.5f);

                                if (!list.contains(entityHit)) {
                                    list.add(entityHit);
                                    // Strength is (1.45 + 4.75) * 0.8 = 4.96 with the default
                                    // f_22282_. Multiplying by 0.017453292 turns the yaw from
                                    // degrees into radians, and the sin and -cos of it give the X
                                    // and Z direction.
                                    float attackKnockback = (float) mob.m_21133_(Attributes.f_22282_) + 4.75f;
                                    double ratioX = Mth.m_14031_(this.mob.m_146908_() * 0.017453292F);
                                    double ratioZ = (-Mth.m_14089_(this.mob.m_146908_() * 0.017453292F));
                                    CombatEvent.forceKnockback(entityHit, attackKnockback * 0.8f, ratioX, ratioZ,0);
                                    knockedBack = true;
                                }
                            } else {
                                // Players and non-players with m_21233_() above 36 take f_22281_ *
                                // 1.3334, about 5.13 at default. If the player check on m_21254_()
                                // passes or the hit fails, a m_19380_ hit of about 1.80 follows
                                // instead. Such players also get m_36384_(true) and knockback
                                // once.
                                if (entityHit instanceof Player)
                                    HitList.add(entityHit);
                                if ((entityHit instanceof Player player && player.m_21254_())
                                        || !entityHit.m_6469_(DamageSource.m_19370_(this.mob), (float) this.mob.m_21133_(Attributes.f_22281_) * 1.3334F)) {
                                    entityHit.m_6469_(DamageSource.m_19370_(this.mob).m_19380_(), (float) this.mob.m_21133_(Attributes.f_22281_) * 1.3333334F * 0.35f);
                                    if (entityHit instanceof Player player && player.m_21254_())
                                        player.m_36384_(true);
                                    if (!list.contains(entityHit)) {
                                        list.add(entityHit);
                                        float attackKnockback = (float) mob.m_21133_(Attributes.f_22282_) + 4.75f;
                                        double ratioX = Mth.m_14031_(this.mob.m_146908_() * 0.017453292F);
                                        double ratioZ = (-Mth.m_14089_(this.mob.m_146908_() * 0.017453292F));
                                        CombatEvent.forceKnockback(entityHit, attackKnockback * 0.8f, ratioX, ratioZ,0);
                                        knockedBack = true;
                                    }
                                }
                            }
                            // Anything that was not knocked back has its velocity set to zero, so
                            // it stays where it was hit.
                            if (!knockedBack)
                                entityHit.m_20256_(Vec3.f_82478_);
                            // Every processed hit gets MobEffects.f_19597_ for 20 ticks at
                            // amplifier 6 and a hit effect with a random rotation from 10 to 35,
                            // placed on a random side.
                            entityHit.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6));
                            AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), this.mob.f_19853_, 1, 10 + entityHit.m_21187_().nextInt(26), 1.10F, 1.75f);
                            e.m_20219_(CombatEvent.getOffsetPos(entityHit, 0, 0.65, 0.535 * (entityHit.m_21187_().nextBoolean() ? -1 : 1), entityHit.f_20883_));
                            e.m_7618_(EntityAnchorArgument.Anchor.EYES,entityHit.m_20182_().m_82520_(entityHit.m_21187_().nextInt(3) + 0.5, 1, entityHit.m_21187_().nextInt(3) + 0.5));
                            this.mob.f_19853_.m_7967_(e);
                        }
                    }
                }
                // Offsets run from -0.25 to -19.25 with boxes 5.5 wide and 1.85 tall. Every
                // Projectile found is added to the inherited reboundedProjectiles.
                for (int l = -2; l < 18; l++) {
                    Vec3 pos = CombatEvent.getOffsetPos(this.mob, 0, 0, -1.25 - (l + 1), this.mob.f_20883_);
                    AABB aabb = new AABB(pos.m_7096_() - 2.75, pos.m_7098_(), pos.m_7094_() - 2.75, pos.m_7096_() + 2.75, pos.m_7098_() + 1.85, pos.m_7094_() + 2.75);
                    this.mob.reboundedProjectiles.addAll(this.mob.f_19853_.m_45976_(Projectile.class, aabb));
                }
                // Runs after the path sweep and uses the landing spot as its centre.
                CombatEvent.AreaAttack(this.mob, 5, 5, 5, 5, 360, 0.86667f, 0, 1.0, false);
                NewSamuraiEntity.DestroyProjectiles(this.mob, 5, 5, 5, 5, 360);
                // Moves every spawned effect to vec3, the point 1.135 out from the landing spot.
                if (!this.mob.entityList.isEmpty()) {
                    for (Entity entity : this.mob.entityList) {
                        if (entity != this.mob)
                            entity.m_20219_(vec3);
                    }
                }
                // Cleared so that the next activation or dodge has to aim again.
                this.mob.rapidAssaultDeltaMovement = null;
            }
        }
    }

}
