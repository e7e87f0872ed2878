// Stand-in for Minecraft's BlockParticleOption (with Forge's setPos): a particle showing a block, optionally from a position.
package net.minecraft.core.particles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	private final ParticleType<BlockParticleOption> type;
	private final BlockState state;
	private BlockPos pos;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
		this.type = type;
		this.state = state;
	}

	public BlockParticleOption setPos(BlockPos pos) {
		this.pos = pos;
		return this;
	}

	@Override
	public ParticleType<BlockParticleOption> m_6012_() {
		return type;
	}
}
