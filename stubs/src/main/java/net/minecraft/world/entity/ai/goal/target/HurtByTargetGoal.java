// Stand-in for Minecraft's HurtByTargetGoal: targets the last entity that hurt the mob (unless of an ignored class), and with
// alert-others on, gives that target to idle mobs of the same class nearby.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal {
	private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private int timestamp;
	private Class<?>[] toIgnoreAlert;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_142581_();
		if (f_26135_.m_21213_() == timestamp || attacker == null)
			return false;
		for (Class<?> ignored : toIgnoreDamage)
			if (ignored.isAssignableFrom(attacker.getClass()))
				return false;
		return m_26150_(attacker, HURT_BY_TARGETING);
	}

	/** Alert idle mobs of the same class, except those whose class is one of the given ones. */
	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26135_.m_142581_());
		targetMob = f_26135_.m_5448_();
		timestamp = f_26135_.m_21213_();
		unseenMemoryTicks = 300;
		if (alertSameType)
			alertOthers();
		super.m_8056_();
	}

	private void alertOthers() {
		double range = m_7623_();
		LivingEntity attacker = f_26135_.m_142581_();
		AABB area = AABB.m_82333_(f_26135_.m_20182_()).m_82377_(range, 10.0D, range);
		for (Mob other : f_26135_.f_19853_.m_6443_(f_26135_.getClass(), area, e -> !e.m_5833_())) {
			if (other == f_26135_ || other.m_5448_() != null || other.m_7307_(attacker))
				continue;
			boolean ignored = false;
			for (Class<?> type : toIgnoreAlert)
				ignored |= other.getClass() == type;
			if (!ignored)
				other.m_6710_(attacker);
		}
	}
}
