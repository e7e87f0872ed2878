// Stand-in for Minecraft's Block: a kind of block, solid unless its properties say it lets light and sight through.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final boolean canOcclude;
	private final BlockState defaultBlockState;

	public Block(Properties properties) {
		this.canOcclude = properties.canOcclude;
		this.defaultBlockState = new BlockState(this);
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	/** Whether the block is a full, solid one; read through its state. */
	public boolean canOcclude() {
		return canOcclude;
	}

	public static class Properties {
		private boolean canOcclude = true;

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}
	}
}
