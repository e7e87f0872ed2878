// Stand-in for Minecraft's Heightmap: the kinds of surface a spawn can be placed on.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING_NO_LEAVES
	}
}
