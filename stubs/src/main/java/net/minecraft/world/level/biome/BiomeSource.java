// Stand-in for Minecraft's BiomeSource: where a chunk generator takes the biome of each place from.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
	/** The biome of a place with that climate. */
	public abstract Holder<Biome> getNoiseBiome(Climate.TargetPoint target);
}
