/*
 * Detonates a power-5 block-destroying explosion where the hitting projectile is, then removes
 * that projectile, both only server-side.
 */
package net.lanvato.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AmbrySpearExplosiveProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// The explosion has no source entity and is centered on the projectile's
				// coordinates.
				_level.m_46511_(null, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(),
						immediatesourceentity.m_20189_(), (float) 5, Explosion.BlockInteraction.DESTROY);
			}
		}
		if (!immediatesourceentity.f_19853_.m_5776_())
			immediatesourceentity.m_146870_();
	}
}
