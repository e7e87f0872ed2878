/*
 * Runs on each flight tick of a thrown projectile, writing its velocity back unchanged and
 * emitting particles at its position.
 */
package net.lanvato.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class BedrockThrowWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// Each axis is scaled by 1; changing a factor would slow or speed up that axis every tick.
		immediatesourceentity
				.m_20256_(new Vec3((immediatesourceentity.m_20184_().m_7096_() * 1), (immediatesourceentity.m_20184_().m_7098_() * 1), (immediatesourceentity.m_20184_().m_7094_() * 1)));
		// Particles are sent only server-side: 10 at the exact point, with zero spread and speed
		// 1.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 10, 0, 0, 0, 1);
	}
}
