// Stand-in for Minecraft's Explosion: hurts and throws back the entities (other than its source) within twice its radius, more the nearer they are, and
// (unless it leaves blocks alone) breaks the blocks its blast reaches: a blast starts at the radius's strength (give or take 30%),
// weakens with distance and is stopped by blocks that resist it. The stand-in casts no rays, so cover does not shield an entity.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Random random = new Random();
	private final Level level;
	private final Entity source;
	private final double x;
	private final double y;
	private final double z;
	private final float radius;
	private final BlockInteraction blockInteraction;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, Entity source, double x, double y, double z, float radius, BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.blockInteraction = blockInteraction;
	}

	/** Finds the blocks the blast breaks and hurts the entities in reach. */
	public void m_46061_() {
		int reach = Mth.m_14143_(radius * 1.3F) + 1;
		BlockPos centre = new BlockPos(x, y, z);
		for (int dx = -reach; dx <= reach; dx++)
			for (int dy = -reach; dy <= reach; dy++)
				for (int dz = -reach; dz <= reach; dz++) {
					BlockPos pos = centre.m_142082_(dx, dy, dz);
					BlockState state = level.m_8055_(pos);
					if (state.m_60795_())
						continue;
					double distance = Math.sqrt(Math.pow(pos.m_123341_() + 0.5D - x, 2) + Math.pow(pos.m_123342_() + 0.5D - y, 2) + Math.pow(pos.m_123343_() + 0.5D - z, 2));
					float strength = radius * (0.7F + random.nextFloat() * 0.6F) - (float) distance * 0.75F - (state.m_60734_().m_7325_() + 0.3F) * 0.3F;
					if (strength > 0.0F)
						toBlow.add(pos);
				}
		double reachOfHurt = radius * 2.0F;
		DamageSource damage = DamageSource.m_19373_(source instanceof LivingEntity living ? living : null);
		for (Entity entity : level.m_6443_(Entity.class, new AABB(x - reachOfHurt - 1, y - reachOfHurt - 1, z - reachOfHurt - 1, x + reachOfHurt + 1,
				y + reachOfHurt + 1, z + reachOfHurt + 1), e -> e != source)) {
			double nearness = Math.sqrt(entity.m_20275_(x, y, z)) / reachOfHurt;
			if (nearness > 1.0D)
				continue;
			double dx = entity.m_20185_() - x, dy = entity.m_20188_() - y, dz = entity.m_20189_() - z;
			double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (length == 0.0D)
				continue;
			double impact = 1.0D - nearness;
			entity.m_6469_(damage, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reachOfHurt + 1.0D)));
			entity.m_20256_(entity.m_20184_().m_82549_(new Vec3(dx / length * impact, dy / length * impact, dz / length * impact)));
		}
	}

	/** Breaks the blocks found, unless the explosion leaves blocks alone. */
	public void m_46075_(boolean spawnParticles) {
		if (blockInteraction == BlockInteraction.NONE)
			return;
		for (BlockPos pos : toBlow)
			level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public enum BlockInteraction {
		NONE, BREAK, DESTROY
	}
}
