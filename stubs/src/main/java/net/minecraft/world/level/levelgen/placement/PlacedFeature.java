// Stand-in for Minecraft's PlacedFeature: a configured feature with the placement modifiers that pick where it goes.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/**
	 * Places the configured feature at each place its modifiers pick from the origin. The stand-in's modifiers pick nothing, so
	 * only a feature with none (placed once, at the origin) can be placed; another fails loudly.
	 */
	public boolean place(WorldGenLevel level, ChunkGenerator generator, Random random, BlockPos origin) {
		if (!placement.isEmpty())
			throw new IllegalStateException("The stand-in places no feature by placement modifiers: " + placement);
		return feature.m_203334_().place(level, generator, random, origin);
	}
}
