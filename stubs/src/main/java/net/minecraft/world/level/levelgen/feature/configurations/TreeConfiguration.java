// Stand-in for Minecraft's TreeConfiguration: the blocks and shapes of a tree (trunk, foliage, size).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

/**
 * Holds only trunk, foliage, size and the vines flag, each placer and size narrowed to one kind;
 * Minecraft's also carries a dirt provider and decorators.
 */
public class TreeConfiguration implements FeatureConfiguration {
	public static final Codec<TreeConfiguration> CODEC = new Codec<>() {
	};

	public final BlockStateProvider trunkProvider;
	public final StraightTrunkPlacer trunkPlacer;
	public final BlockStateProvider foliageProvider;
	public final BlobFoliagePlacer foliagePlacer;
	public final TwoLayersFeatureSize minimumSize;
	public final boolean ignoreVines;

	private TreeConfiguration(TreeConfigurationBuilder builder) {
		this.trunkProvider = builder.trunkProvider;
		this.trunkPlacer = builder.trunkPlacer;
		this.foliageProvider = builder.foliageProvider;
		this.foliagePlacer = builder.foliagePlacer;
		this.minimumSize = builder.minimumSize;
		this.ignoreVines = builder.ignoreVines;
	}

	public static class TreeConfigurationBuilder {
		private final BlockStateProvider trunkProvider;
		private final StraightTrunkPlacer trunkPlacer;
		private final BlockStateProvider foliageProvider;
		private final BlobFoliagePlacer foliagePlacer;
		private final TwoLayersFeatureSize minimumSize;
		private boolean ignoreVines;

		public TreeConfigurationBuilder(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
				BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
			this.trunkProvider = trunkProvider;
			this.trunkPlacer = trunkPlacer;
			this.foliageProvider = foliageProvider;
			this.foliagePlacer = foliagePlacer;
			this.minimumSize = minimumSize;
		}

		public TreeConfigurationBuilder m_68244_() {
			ignoreVines = true;
			return this;
		}

		public TreeConfiguration m_68251_() {
			return new TreeConfiguration(this);
		}
	}
}
