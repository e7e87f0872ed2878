// Stand-in for Minecraft's DefaultRandomPos: a random spot around a mob for it to walk to; with no terrain search the spot is
// taken at the mob's own height (the first of ten tries that falls within the range).
package net.minecraft.world.entity.ai.util;

import java.util.Random;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** Any spot up to the horizontal range away along each axis. */
	public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
		Random random = mob.m_21187_();
		return spot(mob, random.nextInt(2 * horizontal + 1) - horizontal, random.nextInt(2 * horizontal + 1) - horizontal);
	}

	/** A spot up to the horizontal range away, within a quarter turn either side of the way leading from the point to the mob. */
	public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 awayFrom) {
		Random random = mob.m_21187_();
		double away = Math.atan2(mob.m_20189_() - awayFrom.f_82481_, mob.m_20185_() - awayFrom.f_82479_);
		for (int i = 0; i < 10; i++) {
			double angle = away + (2.0F * random.nextFloat() - 1.0F) * Math.PI / 2.0D;
			double distance = Math.sqrt(random.nextDouble()) * Math.sqrt(2.0D) * horizontal;
			double dx = distance * Math.cos(angle), dz = distance * Math.sin(angle);
			if (Math.abs(dx) <= horizontal && Math.abs(dz) <= horizontal)
				return spot(mob, (int) dx, (int) dz);
		}
		return null;
	}

	private static Vec3 spot(PathfinderMob mob, int dx, int dz) {
		return new Vec3(Math.floor(mob.m_20185_()) + dx + 0.5D, Math.floor(mob.m_20186_()), Math.floor(mob.m_20189_()) + dz + 0.5D);
	}
}
