/*
 * A wandering goal for a mob whose m_5448_ is null: it starts on a 1-in-80 roll and runs until
 * m_5448_ returns an entity. On each call it first rushes toward a random hurt entity of the given
 * type within a box 30 out horizontally and 3 vertically. Otherwise, once delayCounter has run
 * out, it drifts toward a random entity of that type within 100 out, provided more than six of
 * them are of another class than the mob. The chosen position is kept in path and re-driven while
 * navigation is active.
 */
package com.lornevik.mod.illager_more.entities.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.Vec3;

public class PatrolGoal<T extends LivingEntity> extends Goal {
    protected final Class<T> targetType;
    public PathfinderMob mob;
    private final double moveSpeed;
    private int delayCounter;
    private Vec3 path;
    private boolean canBreakBlock;

    public PatrolGoal(PathfinderMob entity, double moveSpeed, Class<T> moveToEntityType) {
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
        this.mob = entity;
        this.moveSpeed = moveSpeed;
        this.targetType = moveToEntityType;
    }

    @Override
    public boolean m_8036_() {
        if (this.mob instanceof AbstractIllager illager) {
            // Illagers additionally need m_37885_ to be null before the goal can start.
            return this.mob.m_5448_() == null && this.mob.m_21187_().nextInt(80) == 0 && illager.m_37885_() == null;
        }
        return this.mob.m_5448_() == null && this.mob.m_21187_().nextInt(80) == 0;
    }

    @Override
    public boolean m_8045_() {
        return this.mob.m_5448_() == null;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.delayCounter = 0;
        this.canBreakBlock = false;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        // m_6672_ is called with the off hand on every call while a shield is held there.
        if (this.mob.m_21206_().m_41720_() instanceof ShieldItem) {
            this.mob.m_6672_(InteractionHand.OFF_HAND);
        }
        if (this.canBreakBlock){
            this.BreakBlock();
        }
        List<T> liste = this.mob.f_19853_.m_45976_(this.targetType, this.mob.m_142469_().m_82377_(30.0D, 3.0D, 30.0D));
        // Keep only creatures that are currently hurt
        liste.removeIf(pg -> pg.f_20916_ <= 0);
        if (!liste.isEmpty()) {
            // The hurt entity is re-picked at random on each call, so the pursued one can change.
            // With moveSpeed 1.0 the speed is 1.68 plus up to 0.1, and a delay of 110 keeps the
            // faster multiplier below.
            T creature = liste.get(this.mob.f_19853_.f_46441_.nextInt(liste.size()));
            this.path = creature.m_20182_();
            this.mob.m_21573_().m_5624_(creature, this.moveSpeed * 1.68D + new Random().nextDouble() / 10.0D);
            this.delayCounter = 110;
            this.canBreakBlock = true;
        }
        if(this.delayCounter <= 0){
            List<T> list = this.mob.f_19853_.m_45976_(this.targetType, this.mob.m_142469_().m_82377_(100.0D, 3.0D, 100.0D));
            if (!list.isEmpty()) {
                T creature = list.get(this.mob.f_19853_.f_46441_.nextInt(list.size()));
                boolean enoughOthers = false;
                int number = 0;
                for (T entity :
                        list) {
                    // Only entities of exactly the mob's class are excluded, so the mob itself
                    // never counts, and at least 7 others are needed.
                    if (entity.getClass() != mob.getClass()) {
                        number++;
                    }
                }
                if (number > 6) {
                    enoughOthers = true;
                }
                // If the random pick shares the mob's class, nothing is chosen and delayCounter
                // stays at or below 0, so the roll repeats next call.
                if (creature.getClass() != this.mob.getClass() && enoughOthers) {
                    this.path = creature.m_20182_();
                    this.mob.m_21573_().m_5624_(creature, this.moveSpeed + new Random().nextDouble() / 15.0D);
                    this.delayCounter = 30;
                }
            }
        }
        if (!this.mob.m_21573_().m_26571_() && this.path != null){
            // The multiplier is 1.68 while delayCounter exceeds 30 (a hurt-entity pick sets 110)
            // and 1.0 otherwise (a crowd pick sets exactly 30), plus up to 1/15.
            this.mob.m_21573_().m_26519_(this.path.f_82479_, this.path.f_82480_, this.path.f_82481_, this.moveSpeed * (this.delayCounter > 30 ? 1.68D : 1.0D) + new Random().nextDouble() / 15.0D);
        }else{
            // delayCounter only counts down here, once navigation reports m_26571_ or no path has
            // been set.
            this.delayCounter--;
            this.canBreakBlock = false;
        }
    }

    private void BreakBlock(){
    }
}
