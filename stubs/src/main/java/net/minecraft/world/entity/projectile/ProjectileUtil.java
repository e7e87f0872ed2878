// Stand-in for Minecraft's ProjectileUtil: what a moving entity hits this tick (the first block on its way through the blocks of the
// level, or the nearest entity whose box its path enters before that).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	/** How many blocks a ray crosses at most; farther than that the stand-in's world holds nothing. */
	private static final int MAX_BLOCKS_CROSSED = 4096;

	private ProjectileUtil() {
	}

	public static HitResult m_37294_(Entity projectile, Predicate<Entity> canHit) {
		Vec3 motion = projectile.m_20184_();
		Vec3 from = projectile.m_20182_();
		Vec3 to = from.m_82549_(motion);
		HitResult hit = clipBlocks(projectile.f_19853_, from, to);
		if (hit.m_6662_() != HitResult.Type.MISS)
			to = hit.m_82450_();
		EntityHitResult entityHit = m_37304_(projectile.f_19853_, projectile, from, to, projectile.m_142469_().m_82369_(motion).m_82400_(1.0D), canHit);
		return entityHit != null ? entityHit : hit;
	}

	/** The entity in the area (other than the projectile) whose box, grown by 0.3, the segment enters nearest to its start. */
	public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> canHit) {
		double nearest = Double.MAX_VALUE;
		Entity found = null;
		for (Entity entity : level.m_6443_(Entity.class, area, e -> e != projectile && canHit.test(e))) {
			Optional<Vec3> entry = entity.m_142469_().m_82400_(0.3D).m_82371_(from, to);
			if (entry.isPresent() && from.m_82557_(entry.get()) < nearest) {
				nearest = from.m_82557_(entry.get());
				found = entity;
			}
		}
		return found == null ? null : new EntityHitResult(found);
	}

	/**
	 * The stand-in's ray through the level's blocks (the game's clip with block colliders): the first non-air block the segment
	 * meets, each block taken as a full cube, with the face it enters by; a miss at the end of the segment otherwise.
	 */
	public static BlockHitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
		double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
		double[] delta = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
		int[] cell = { Mth.m_14107_(start[0]), Mth.m_14107_(start[1]), Mth.m_14107_(start[2]) };
		int[] step = new int[3];
		double[] next = new double[3];
		double[] across = new double[3];
		for (int axis = 0; axis < 3; axis++) {
			step[axis] = delta[axis] > 0 ? 1 : delta[axis] < 0 ? -1 : 0;
			across[axis] = step[axis] == 0 ? Double.MAX_VALUE : Math.abs(1.0D / delta[axis]);
			double boundary = step[axis] > 0 ? cell[axis] + 1 : cell[axis];
			next[axis] = step[axis] == 0 ? Double.MAX_VALUE : (boundary - start[axis]) / delta[axis];
		}
		Vec3 dir = new Vec3(delta[0], delta[1], delta[2]);
		if (dir.m_82556_() >= 1.0E-7D && !level.m_8055_(new BlockPos(cell[0], cell[1], cell[2])).m_60795_())
			return new BlockHitResult(from.m_82549_(dir.m_82490_(0.001D)), nearest(dir.m_82490_(-1.0D)), new BlockPos(cell[0], cell[1], cell[2]), true);
		for (int crossed = 0; crossed < MAX_BLOCKS_CROSSED; crossed++) {
			int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			double t = next[axis];
			if (t > 1.0D)
				break;
			cell[axis] += step[axis];
			next[axis] += across[axis];
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			if (!level.m_8055_(pos).m_60795_())
				return new BlockHitResult(from.m_82549_(dir.m_82490_(t)), face(axis, step[axis]), pos, false);
		}
		return BlockHitResult.m_82426_(to, nearest(dir), new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	private static Direction face(int axis, int step) {
		return switch (axis) {
		case 0 -> step > 0 ? Direction.WEST : Direction.EAST;
		case 1 -> step > 0 ? Direction.DOWN : Direction.UP;
		default -> step > 0 ? Direction.NORTH : Direction.SOUTH;
		};
	}

	/** The direction the vector mostly points to. */
	private static Direction nearest(Vec3 v) {
		double ax = Math.abs(v.f_82479_), ay = Math.abs(v.f_82480_), az = Math.abs(v.f_82481_);
		if (ax >= ay && ax >= az)
			return v.f_82479_ >= 0 ? Direction.EAST : Direction.WEST;
		if (ay >= az)
			return v.f_82480_ >= 0 ? Direction.UP : Direction.DOWN;
		return v.f_82481_ >= 0 ? Direction.SOUTH : Direction.NORTH;
	}
}
