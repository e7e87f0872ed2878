// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that, from water, heads for a spot farther off (with no
// terrain search, the chance of preferring dry land is not used).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 0.001F);
	}

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
		super(mob, speedModifier);
	}

	@Override
	protected Vec3 m_7037_() {
		return mob.m_20069_() ? DefaultRandomPos.m_148403_(mob, 15, 7) : super.m_7037_();
	}
}
