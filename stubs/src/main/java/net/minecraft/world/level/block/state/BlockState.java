// Stand-in for Minecraft's BlockState: a block as it is placed; the stand-in's blocks have one state each.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_60795_() {
		return block instanceof AirBlock;
	}

	public boolean m_60815_() {
		return block.canOcclude();
	}
}
