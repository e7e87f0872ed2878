// Stand-in for Minecraft's FeatureConfiguration: what configures a feature; NONE for features that need nothing.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
	NoneFeatureConfiguration f_67737_ = NoneFeatureConfiguration.f_67816_;
}
