// Stand-in for Minecraft's WorldGenSettings: the save's world settings, here its dimensions.
package net.minecraft.world.level.levelgen;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * Holds only the dimensions, copied at construction, looked up by key.
 */
public class WorldGenSettings {
	private final Map<ResourceKey<LevelStem>, LevelStem> dimensions;

	public WorldGenSettings(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {
		this.dimensions = Map.copyOf(dimensions);
	}

	public Registry<LevelStem> m_204655_() {
		return new Registry<>() {
			@Override
			public LevelStem m_6246_(ResourceKey<LevelStem> key) {
				return dimensions.get(key);
			}
		};
	}
}
