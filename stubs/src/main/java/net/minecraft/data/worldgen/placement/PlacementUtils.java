// Stand-in for Minecraft's PlacementUtils: placed features made from configured ones, and the common placement modifiers.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
	public static final PlacementModifier f_195355_ = HeightmapPlacement.onHeightmap(Heightmap.Types.OCEAN_FLOOR);

	/** The placed feature; the game also files it under the name in its built-in registry, which nothing here reads back. */
	@SuppressWarnings("unchecked")
	public static Holder<PlacedFeature> m_206509_(String name, Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
		return Holder.m_205709_(new PlacedFeature((Holder<ConfiguredFeature<?, ?>>) feature, List.copyOf(placement)));
	}

	public static PlacementModifier m_206493_(Block block) {
		return BlockPredicateFilter.wouldSurvive(block.m_49966_());
	}
}
