// Stand-in for Minecraft's BiomeSource: where a chunk generator takes the biome of each place from.
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
