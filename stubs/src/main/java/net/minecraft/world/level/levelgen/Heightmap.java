// Stand-in for Minecraft's Heightmap: the kinds of surface a spawn or a feature is placed on.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING_NO_LEAVES
	}
}
