// Stand-in for Minecraft's SurfaceWaterDepthFilter: a feature kept only where the water over the ground is at most that deep.
package net.minecraft.world.level.levelgen.placement;

public class SurfaceWaterDepthFilter extends PlacementModifier {
	public final int maxWaterDepth;

	private SurfaceWaterDepthFilter(int maxWaterDepth) {
		this.maxWaterDepth = maxWaterDepth;
	}

	public static SurfaceWaterDepthFilter m_191950_(int maxWaterDepth) {
		return new SurfaceWaterDepthFilter(maxWaterDepth);
	}
}
