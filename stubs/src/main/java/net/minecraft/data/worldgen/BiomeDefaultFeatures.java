// Stand-in for Minecraft's BiomeDefaultFeatures: the vanilla features biomes share. They are vanilla world generation, which the
// stand-in does not rebuild, so none is added.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeDefaultFeatures {
	public static void m_126814_(BiomeGenerationSettings.Builder builder) {
	}
}
