// Stand-in for Minecraft's NaturalSpawner: a mob spawning of itself, as natural spawning puts it once it has picked the
// type and the place; the stand-in has no chunks or biome spawn lists to pick them from, so the host names both.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;

public final class NaturalSpawner {
	private NaturalSpawner() {
	}

	/**
	 * If the type's placement rule lets it spawn naturally at the place: a new mob of the type there, facing a random way,
	 * finalised as a natural spawn and added to the level with its passengers. Null where the rule forbids it.
	 */
	public static <T extends Mob> T spawnMobAt(EntityType<T> type, ServerLevel level, BlockPos pos) {
		if (!SpawnPlacements.m_21759_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_))
			return null;
		T mob = type.m_20615_(level);
		if (mob == null)
			return null;
		mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.nextFloat() * 360.0F, 0.0F);
		mob.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.NATURAL, null, null);
		level.m_47205_(mob);
		return mob;
	}
}
