// Stand-in for Minecraft's BlockPredicateFilter: a feature kept only where a block would stand; here, where the given block would survive.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.block.state.BlockState;

public class BlockPredicateFilter extends PlacementModifier {
	public final BlockState wouldSurvive;

	private BlockPredicateFilter(BlockState wouldSurvive) {
		this.wouldSurvive = wouldSurvive;
	}

	public static BlockPredicateFilter wouldSurvive(BlockState state) {
		return new BlockPredicateFilter(state);
	}
}
