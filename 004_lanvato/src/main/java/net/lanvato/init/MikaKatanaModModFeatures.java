/*
 * Registers the mod's eight world-gen features and adds their placed versions to biomes as the
 * biomes load. Each public field calls register, which queues the Feature supplier in REGISTRY.
 * The same call records a FeatureRegistration holding the generation stage, the allowed biome set
 * and the placed-feature supplier. Later, addFeaturesToBiomes on the Forge bus walks that recorded
 * list for every loading biome and appends the matching placed features to its generation
 * settings.
 */
package net.lanvato.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.lanvato.world.features.BathhouseFeature;
import net.lanvato.world.features.MonasteryFeature;
import net.lanvato.world.features.StrongestCreatureArenaFeature;
import net.lanvato.world.features.SwordFortressFeature;
import net.lanvato.world.features.SwordPrisonFeature;
import net.lanvato.world.features.SwordTowerFeature;
import net.lanvato.world.features.TowerRuinsFeature;
import net.lanvato.world.features.UndeadSwordsmanPrisonFeature;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class MikaKatanaModModFeatures {
	/**
	 * Holds the entries under the mod's namespace. The suppliers passed in are not called at class
	 * load, only when Forge fires the feature registry event.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "mika_katana_mod");
	/**
	 * This must stay declared above the feature fields. Static fields initialize in source order,
	 * and each register call below adds to this list, so moving it down would make those calls hit
	 * a null list.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	/**
	 * All eight entries use SURFACE_STRUCTURES and take their biome set from their feature class.
	 * Changing where one spawns means changing that class's GENERATE_BIOMES.
	 */
	public static final RegistryObject<Feature<?>> BATHHOUSE = register("bathhouse", BathhouseFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, BathhouseFeature.GENERATE_BIOMES, BathhouseFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SWORD_PRISON = register("sword_prison", SwordPrisonFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, SwordPrisonFeature.GENERATE_BIOMES, SwordPrisonFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SWORD_FORTRESS = register("sword_fortress", SwordFortressFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, SwordFortressFeature.GENERATE_BIOMES, SwordFortressFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MONASTERY = register("monastery", MonasteryFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, MonasteryFeature.GENERATE_BIOMES, MonasteryFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TOWER_RUINS = register("tower_ruins", TowerRuinsFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, TowerRuinsFeature.GENERATE_BIOMES, TowerRuinsFeature::placedFeature));
	public static final RegistryObject<Feature<?>> STRONGEST_CREATURE_ARENA = register("strongest_creature_arena", StrongestCreatureArenaFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, StrongestCreatureArenaFeature.GENERATE_BIOMES, StrongestCreatureArenaFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SWORD_TOWER = register("sword_tower", SwordTowerFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, SwordTowerFeature.GENERATE_BIOMES, SwordTowerFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDEAD_SWORDSMAN_PRISON = register("undead_swordsman_prison", UndeadSwordsmanPrisonFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, UndeadSwordsmanPrisonFeature.GENERATE_BIOMES, UndeadSwordsmanPrisonFeature::placedFeature));

	/**
	 * Records the placement data first, then hands the supplier to REGISTRY. The returned
	 * RegistryObject resolves to the Feature only after registration has run.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Called for each biome as it loads. Example: when a biome whose name is in
	 * BathhouseFeature.GENERATE_BIOMES loads, the bathhouse placed feature is appended to that
	 * biome's SURFACE_STRUCTURES list, while a biome outside the set gets nothing from that entry.
	 * A null set means the feature goes into every biome. The supplier is invoked once per
	 * matching biome.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS)
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
	}

	/**
	 * biomes may be null, which means no biome filter. placedFeature is a supplier, so its holder
	 * is looked up only when a biome loads, well after the static registration above.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
