/*
 * Assembles a Biome from three builders (special effects, generation features and mob spawns) and
 * pairs it with a fixed climate parameter point. createBiome keeps no state and builds a fresh
 * Biome on each call. During that call it registers one tree feature under
 * mika_katana_mod:tree_field_of_swordsmen and reads five entity types from
 * MikaKatanaModModEntities through get().
 */
package net.lanvato.world.biome;

import java.util.List;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class FieldOfSwordsmenBiome {
	public static Biome createBiome() {
		// The integer arguments go to the effects builder in the order written. The finished
		// effects object is handed to the biome builder only at the end.
		BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder().m_48019_(12638463).m_48034_(4159204).m_48037_(329011).m_48040_(7972607)
				.m_48043_(10387789).m_48045_(-2383529).m_48018_();
		BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder();
		// Each call registers the tree as a configured feature and as a placed feature under one
		// shared id, then adds it to the vegetal decoration step. Trunk height is 3 plus up to 2
		// plus up to 0, so 3 to 5 blocks. Blob foliage uses radius 2, offset 0 and height 3. The
		// placement modifiers run in list order: one attempt per chunk, a random x/z within the
		// chunk square, a water-depth limit of 0, the heightmap step, a check against the given
		// block and the biome filter.
		biomeGenerationSettings.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, PlacementUtils.m_206509_("mika_katana_mod:tree_field_of_swordsmen",
				FeatureUtils.m_206488_("mika_katana_mod:tree_field_of_swordsmen", Feature.f_65760_,
						new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191384_(Blocks.f_50470_.m_49966_()), new StraightTrunkPlacer(3, 2, 0),
								BlockStateProvider.m_191384_(Blocks.f_50016_.m_49966_()), new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 3),
								new TwoLayersFeatureSize(1, 0, 1)).m_68244_().m_68251_()),
				List.of(CountPlacement.m_191628_(1), InSquarePlacement.m_191715_(), SurfaceWaterDepthFilter.m_191950_(0), PlacementUtils.f_195355_,
						PlacementUtils.m_206493_(Blocks.f_50746_), BiomeFilter.m_191561_())));
		// The library's default feature set is added to the same builder after the custom tree.
		BiomeDefaultFeatures.m_126814_(biomeGenerationSettings);
		MobSpawnSettings.Builder mobSpawnInfo = new MobSpawnSettings.Builder();
		// Each SpawnerData holds a weight, then a minimum and a maximum group size. All ten
		// entries share the MONSTER category, so weights compete across the total of 358. For
		// example, this type gets about 40/358 ≈ 11% of picks.
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MikaKatanaModModEntities.LEFTIAN.get(), 40, 1, 2));
		// With weight 3 (about 0.8% of picks) this type is the rarest entry, and it always spawns
		// alone.
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MikaKatanaModModEntities.LIVING_STONE.get(), 3, 1, 1));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MikaKatanaModModEntities.RIGHTIST.get(), 41, 1, 2));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MikaKatanaModModEntities.RONIN.get(), 49, 1, 2));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(MikaKatanaModModEntities.GOLDEN_NINJA.get(), 15, 1, 1));
		// The five library entity types use the same weight pool as the modded ones. This entry
		// has weight 70 of 358 (about 20%) and always spawns in groups of exactly 3.
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 70, 3, 3));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20524_, 50, 2, 2));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20495_, 20, 1, 2));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20554_, 10, 1, 3));
		mobSpawnInfo.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20479_, 60, 1, 2));
		// Both the precipitation and the category are NONE. The spawn and generation builders are
		// finished here, so anything added to them after this line has no effect on the returned
		// Biome.
		return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47595_(Biome.BiomeCategory.NONE).m_47609_(0.5f).m_47611_(0f).m_47603_(effects)
				.m_47605_(mobSpawnInfo.m_48381_()).m_47601_(biomeGenerationSettings.m_47831_()).m_47592_();
	}

	/**
	 * The point holds six parameter ranges, then an offset of 0. Five of them are spans with the
	 * same width: 0.6142857 − (−0.6142857) ≈ 1.2286, and the last one is 0.8356114 − (−0.39296) ≈
	 * 1.2286. The fifth parameter is the single value 0.
	 */
	public static final Climate.ParameterPoint PARAMETER_POINT = new Climate.ParameterPoint(Climate.Parameter.m_186822_(-0.6142857F, 0.6142857F),
			Climate.Parameter.m_186822_(-1.6142857F, -0.3857143F), Climate.Parameter.m_186822_(-0.114285715F, 1.1142857F), Climate.Parameter.m_186822_(0.2857143F, 1.5142857F),
			Climate.Parameter.m_186820_(0f), Climate.Parameter.m_186822_(-0.39296f, 0.8356114f), 0L);
}
