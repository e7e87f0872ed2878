// Stand-in for Minecraft's NearestAttackableTargetGoal: makes the nearest living entity of a class within follow range the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob f_26135_;
	protected final Class<T> f_26048_;
	protected LivingEntity f_26050_;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this.f_26135_ = mob;
		this.f_26048_ = targetType;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	private double followDistance() {
		return f_26135_.m_21133_(Attributes.f_22277_);
	}

	@Override
	public boolean m_8036_() {
		double range = followDistance();
		f_26050_ = f_26135_.f_19853_.m_6443_(f_26048_, AABB.m_165882_(f_26135_.m_20182_(), range * 2, range * 2, range * 2), e -> e != f_26135_ && e.m_6084_()).stream()
				.min(Comparator.comparingDouble(e -> e.m_20270_(f_26135_))).orElse(null);
		return f_26050_ != null;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		return target != null && target.m_6084_() && target.m_20270_(f_26135_) <= followDistance();
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26050_);
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
	}
}
