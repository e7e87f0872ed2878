// Stand-in for Minecraft's Path: with no pathfinding, a straight way to one block; done once the mob has got there.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
	private final BlockPos end;
	private final BlockPos target;
	private boolean done;

	public Path(BlockPos end, BlockPos target) {
		this.end = end;
		this.target = target;
	}

	public BlockPos m_77406_() {
		return target;
	}

	public boolean m_77392_() {
		return done;
	}

	public void m_77374_() {
		done = true;
	}

	/** How far (in blocks, counted along the axes) the path's end is from the block it was asked to reach. */
	public float m_77407_() {
		return Math.abs(end.m_123341_() - target.m_123341_()) + Math.abs(end.m_123342_() - target.m_123342_()) + Math.abs(end.m_123343_() - target.m_123343_());
	}
}
