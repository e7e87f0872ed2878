/*
 * A combat goal that alternates between approaching the mob's target and fleeing from the nearest
 * nearby entity of the avoided class. While approaching, it watches the target, re-paths to it
 * every 4 to 10 calls at the near speed, and searches for something to avoid on each call. When a
 * farther flee spot and a path to it are found, it switches to fleeing at the far speed. Fleeing
 * lasts until navigation reports m_26571_ or the flee path or avoided entity is cleared, after
 * which approach resumes.
 */
package com.lornevik.mod.illager_more.entities.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class AvoidAndApproachTargetGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
    private final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    /**
     * When false, starting requires the target to be sensed, and continuing then depends only on
     * navigation.
     */
    private final boolean followingTargetEvenIfNotSeen;
    private final TargetingConditions avoidEntityTargeting;
    /**
     * Approach re-path countdown; it starts at 0, so the first approach call paths at once.
     */
    private int delayCounter;
    private int attackTimer;
    /**
     * Selects the mode in the tick method: true while following a flee path, false while
     * approaching.
     */
    private boolean avoidingTarget;

    public AvoidAndApproachTargetGoal(PathfinderMob mobIn, Class<T> entityClassToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn, boolean followingTargetEvenIfNotSeen) {
        super(mobIn, entityClassToAvoidIn, avoidDistanceIn, farSpeedIn, nearSpeedIn);
        this.mob = mobIn;
        // farSpeedIn becomes the flee speed and nearSpeedIn the approach speed, despite the walk
        // and sprint field names.
        this.walkSpeedModifier = farSpeedIn;
        this.sprintSpeedModifier = nearSpeedIn;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        // The avoidance search accepts only entities within avoidDistanceIn that satisfy m_6084_.
        this.avoidEntityTargeting = TargetingConditions.m_148352_().m_26883_(avoidDistanceIn).m_26888_(LivingEntity::m_6084_);
        // Claims MOVE and LOOK for this goal.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Returns whether execution should begin. You can also read and cache any state necessary for execution in this
     * method as well.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity livingentity = this.mob.m_5448_();

        if (livingentity == null) {
            return false;
        } else if (!livingentity.m_6084_()) {
            return false;
        } else if (!this.followingTargetEvenIfNotSeen && !this.mob.m_21574_().m_148306_(livingentity)) {
            // When unseen following is off, the goal does not start while the target is out of
            // sight.
            return false;
        } else if (!this.mob.m_21444_(livingentity.m_142538_())) {
            return false;
        } else {
            // A Player target qualifies only if both m_5833_ and m_7500_ are false; any other
            // living type passes.
            return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player) livingentity).m_7500_();
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean m_8045_() {
        LivingEntity livingentity = this.mob.m_5448_();

        if (livingentity == null) {
            return false;
        } else if (!livingentity.m_6084_()) {
            return false;
        } else if (!this.followingTargetEvenIfNotSeen) {
            // Without unseen following, the goal continues while navigation is not m_26571_,
            // skipping the restriction and player checks below.
            return !this.mob.m_21573_().m_26571_();
        } else if (!this.mob.m_21444_(livingentity.m_142538_())) {
            return false;
        } else {
            return !(livingentity instanceof Player) || !livingentity.m_5833_() && !((Player) livingentity).m_7500_();
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void m_8056_() {
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    @Override
    public void m_8041_() {
        // Only the avoided entity is cleared and avoidingTarget keeps its value. If the goal runs
        // again still in flee mode, the null check in the tick method drops it back to approach.
        this.f_25016_ = null;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void m_8037_() {
        if (this.avoidingTarget){
            // A missing flee path or avoided entity ends flee mode, so approach runs on the next
            // call.
            if (this.f_25018_ == null) {
                this.avoidingTarget = false;
                return;
            }
            if (this.f_25016_ == null) {
                this.avoidingTarget = false;
                return;
            }
            if (!mob.m_21573_().m_26571_()){
                // The flee path is re-issued every call at speed 1.0 rather than the stored flee
                // speed, and then the parent's tick runs.
                this.mob.m_21573_().m_26536_(this.f_25018_, 1.0D);
                super.m_8037_();
            }else{
                this.avoidingTarget = false;
            }
        }else{
            LivingEntity livingentity = this.mob.m_5448_();
            if (livingentity == null) {
                return;
            }
            this.mob.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
            // Example: if nextInt returns 3, the next re-path is 7 calls later; the range is 4 to
            // 10.
            if (--this.delayCounter <= 0) {
                this.delayCounter = 4 + mob.m_21187_().nextInt(7);
                this.mob.m_21573_().m_5624_(livingentity, this.sprintSpeedModifier);
            }
            attackTimer = Math.max(attackTimer - 1, 0);
            // The box grows by f_25017_ horizontally and 3 vertically, and the lambda accepts
            // every entity. Filtering is left to avoidEntityTargeting, and the entity nearest the
            // mob is kept.
            this.f_25016_ = this.mob.f_19853_.m_45982_(this.mob.f_19853_.m_6443_(this.f_25020_, this.mob.m_142469_().m_82377_(this.f_25017_, 3.0D, this.f_25017_), (entity) -> {
                return true;
            }), this.avoidEntityTargeting, this.mob, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
            if (this.f_25016_ == null){
                return;
            }
            // Asks for a spot with ranges 16 and 7 relative to the avoided entity's position; null
            // leaves the mob approaching.
            Vec3 vector3d = DefaultRandomPos.m_148407_(this.mob, 16, 7, this.f_25016_.m_20182_());
            if (vector3d == null) {
                return;
            }
            // Only flee to spots farther from the avoided entity than the current position
            if (this.f_25016_.m_20275_(vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_) < this.f_25016_.m_20280_(this.mob)) {
                return;
            }
            // If no path can be built to the spot, the mode stays approach and the whole search
            // repeats on the next call.
            this.f_25018_ = this.f_25019_.m_26524_(vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_, 0);
            this.avoidingTarget = this.f_25018_ != null;
            if (avoidingTarget){
                this.mob.m_21573_().m_26536_(this.f_25018_, this.walkSpeedModifier);
            }
        }
    }

}
