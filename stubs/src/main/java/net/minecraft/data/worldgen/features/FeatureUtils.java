// Stand-in for Minecraft's FeatureUtils: configured features made from a feature and its configuration.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
	/** The configured feature; the game also files it under the name in its built-in registry, which nothing here reads back. */
	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String name, F feature, FC config) {
		return Holder.m_205709_(new ConfiguredFeature<>(feature, config));
	}
}
