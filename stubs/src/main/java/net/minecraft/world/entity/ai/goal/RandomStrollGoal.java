// Stand-in for Minecraft's RandomStrollGoal: now and then (one check in sixty) a mob walks to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		// In this stub only this random roll can hold the stroll back; the game's goal also
		// declines while the mob is ridden or has been without action for 100 ticks or more.
		if (mob.m_21187_().nextInt(m_186073_(120)) != 0)
			return false;
		wanted = m_7037_();
		return wanted != null;
	}

	protected Vec3 m_7037_() {
		return DefaultRandomPos.m_148403_(mob, 10, 7);
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier);
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}
}
