// Stand-in for Minecraft's FloatGoal: a mob in water or lava swims up (most ticks it pushes itself up as a jump in liquid does).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		m_7021_(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return mob.m_20069_() || mob.m_20077_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		if (mob.m_21187_().nextFloat() < 0.8F)
			mob.m_20256_(mob.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
	}
}
