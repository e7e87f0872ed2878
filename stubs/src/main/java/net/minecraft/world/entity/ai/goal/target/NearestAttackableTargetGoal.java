// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then (one check in five) targets the nearest entity of a class within
// follow range (4 blocks up or down) that the mob may attack and can see.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> f_26048_;
	protected final int randomInterval;
	protected LivingEntity f_26050_;
	protected TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		super(mob, mustSee);
		this.f_26048_ = targetType;
		this.randomInterval = m_186073_(10);
		m_7021_(EnumSet.of(Flag.TARGET));
		this.targetConditions = TargetingConditions.m_148352_().m_26883_(m_7623_());
	}

	@Override
	public boolean m_8036_() {
		if (randomInterval > 0 && f_26135_.m_21187_().nextInt(randomInterval) != 0)
			return false;
		double range = m_7623_();
		f_26050_ = f_26135_.f_19853_.m_45982_(f_26135_.f_19853_.m_45976_(f_26048_, f_26135_.m_142469_().m_82377_(range, 4.0D, range)), targetConditions, f_26135_, f_26135_.m_20185_(),
				f_26135_.m_20188_(), f_26135_.m_20189_());
		return f_26050_ != null;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26050_);
		super.m_8056_();
	}
}
