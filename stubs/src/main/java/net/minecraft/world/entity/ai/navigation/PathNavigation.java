// Stand-in for Minecraft's PathNavigation: no pathfinding; a path is a straight way to one block, and each tick the mob walks
// straight toward it (speed modifier times its movement speed, through its motion) until it stands over that block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	protected Path f_26496_;
	protected double f_26497_;
	protected NodeEvaluator f_26508_;
	private final PathFinder pathFinder;
	/** The walk this navigation put into the mob's motion on its last tick, to tell it from pushes. */
	private double walkX;
	private double walkZ;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
		this.pathFinder = m_5532_(Mth.m_14107_(mob.m_21133_(Attributes.f_22277_) * 16.0D));
	}

	protected abstract PathFinder m_5532_(int maxVisitedNodes);

	public Path m_26524_(double x, double y, double z, int reach) {
		return new Path(new BlockPos(x, y, z), new BlockPos(x, y, z));
	}

	public Path m_6570_(Entity entity, int reach) {
		return m_26524_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), reach);
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return m_26536_(m_26524_(x, y, z, 1), speed);
	}

	public boolean m_5624_(Entity entity, double speed) {
		return m_26536_(m_6570_(entity, 1), speed);
	}

	public boolean m_26536_(Path path, double speed) {
		f_26496_ = path;
		if (path == null || path.m_77392_())
			return false;
		f_26497_ = speed;
		return true;
	}

	public void m_26517_(double speed) {
		f_26497_ = speed;
	}

	public Path m_26570_() {
		return f_26496_;
	}

	public void m_26573_() {
		f_26496_ = null;
	}

	public boolean m_26571_() {
		return f_26496_ == null || f_26496_.m_77392_();
	}

	/**
	 * Walks toward the bottom centre of the path's block: the mob turns (and its body) to face the way it goes, and this tick's
	 * step is put into its motion, which the mob's travel then moves it by (with block collision), so that others see a walking
	 * mob's motion as in the game; pushes it got (knockback) stay in its motion beside the walk. The path is done when the mob
	 * stands within reach of that centre (half its width, or 0.75 less half its width for narrow mobs); a mob a block stopped
	 * gives the path up. A mob whose walk ended stops: the walk leaves its motion.
	 */
	public void m_7638_() {
		Vec3 motion = f_26494_.m_20184_();
		double keep = f_26494_.m_20096_() ? 0.546D : 0.91D;
		double pushX = motion.f_82479_ - walkX * keep, pushZ = motion.f_82481_ - walkZ * keep;
		boolean blocked = f_26494_.f_19862_ && (walkX != 0 || walkZ != 0);
		if (blocked)
			m_26573_();
		if (!m_26571_()) {
			BlockPos target = f_26496_.m_77406_();
			Vec3 from = f_26494_.m_20182_();
			double dx = target.m_123341_() + 0.5D - from.f_82479_, dz = target.m_123343_() + 0.5D - from.f_82481_;
			double distance = Math.sqrt(dx * dx + dz * dz);
			float width = f_26494_.m_20205_();
			double reach = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
			if (distance < reach) {
				f_26496_.m_77374_();
			} else {
				double step = Math.min(distance, f_26497_ * f_26494_.m_21133_(Attributes.f_22279_));
				float yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
				f_26494_.m_146922_(yRot);
				f_26494_.f_20883_ = yRot;
				walkX = dx / distance * step;
				walkZ = dz / distance * step;
				f_26494_.m_20334_(pushX + walkX, motion.f_82480_, pushZ + walkZ);
				return;
			}
		}
		if (walkX != 0 || walkZ != 0)
			f_26494_.m_20334_(blocked ? 0 : pushX, motion.f_82480_, blocked ? 0 : pushZ);
		walkX = 0;
		walkZ = 0;
	}
}
