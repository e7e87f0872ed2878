// Stand-in for Minecraft's Feature: something generation places in the world at a place, by its configuration. The vanilla tree
// feature is only named by parts' biomes: the stand-in grows no trees.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends FeatureConfiguration> extends ForgeRegistryEntry<Feature<?>> {
	public static final Feature<TreeConfiguration> f_65760_ = register("tree", new Feature<>(TreeConfiguration.CODEC) {
		@Override
		public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
			return false;
		}
	});

	private final Codec<FC> configurationCodec;

	public Feature(Codec<FC> configurationCodec) {
		this.configurationCodec = configurationCodec;
	}

	/** Places the feature; whether anything was placed. */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

	private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
		feature.setRegistryName(new ResourceLocation(name));
		ForgeRegistries.FEATURES.register(feature);
		return feature;
	}
}
