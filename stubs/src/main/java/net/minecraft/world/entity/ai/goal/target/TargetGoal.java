// Stand-in for Minecraft's TargetGoal: keeps a mob's target while it may still attack it, it is within follow range and (if the
// goal must see it) it was seen lately; stopping clears the target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.scores.Team;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean mustSee;
	protected LivingEntity targetMob;
	protected int unseenMemoryTicks = 60;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.f_26135_ = mob;
		this.mustSee = mustSee;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		if (target == null)
			target = targetMob;
		if (target == null || !f_26135_.m_6779_(target))
			return false;
		Team team = f_26135_.m_5647_();
		if (team != null && team == target.m_5647_())
			return false;
		double followDistance = m_7623_();
		if (f_26135_.m_20280_(target) > followDistance * followDistance)
			return false;
		if (mustSee) {
			if (f_26135_.m_21574_().m_148306_(target))
				unseenTicks = 0;
			else if (++unseenTicks > m_186073_(unseenMemoryTicks))
				return false;
		}
		f_26135_.m_6710_(target);
		return true;
	}

	protected double m_7623_() {
		return f_26135_.m_21133_(Attributes.f_22277_);
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
		targetMob = null;
	}

	/** Whether the entity may become the target: it passes the conditions and stands where the mob may go. */
	protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
		return target != null && conditions.m_26885_(f_26135_, target) && f_26135_.m_21444_(target.m_142538_());
	}

	public TargetGoal m_26146_(int ticks) {
		unseenMemoryTicks = ticks;
		return this;
	}
}
