// Stand-in for Minecraft's HeightmapPlacement: a feature moved onto a surface of the world.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
	public final Heightmap.Types heightmap;

	private HeightmapPlacement(Heightmap.Types heightmap) {
		this.heightmap = heightmap;
	}

	public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
		return new HeightmapPlacement(heightmap);
	}
}
