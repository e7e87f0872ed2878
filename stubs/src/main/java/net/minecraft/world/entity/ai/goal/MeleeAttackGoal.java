// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it when in reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = f_25540_.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() {
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		f_25540_.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = f_25540_.m_5448_();
		f_25540_.m_21573_().m_26519_(target, speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		double reach = f_25540_.m_6095_().m_20678_() * 2.0F * f_25540_.m_6095_().m_20678_() * 2.0F + target.m_6095_().m_20678_();
		if (f_25540_.m_20182_().m_82557_(target.m_20182_()) <= reach && ticksUntilNextAttack <= 0) {
			ticksUntilNextAttack = 20;
			f_25540_.m_7327_(target);
		}
	}
}
