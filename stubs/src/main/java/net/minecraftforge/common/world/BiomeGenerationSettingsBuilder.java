// Stand-in for Forge's BiomeGenerationSettingsBuilder: a biome's generation settings opened up again for its loading event.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
	public BiomeGenerationSettingsBuilder(BiomeGenerationSettings original) {
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			features.put(step, new ArrayList<>(original.features(step)));
	}

	/** The step's features, to add to. */
	public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
		return features.computeIfAbsent(step, s -> new ArrayList<>());
	}
}
