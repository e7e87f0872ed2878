// Stand-in for Minecraft's GenerationStep: the steps of decorating a chunk that the parts add features to, in the order they run.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	public enum Decoration {
		SURFACE_STRUCTURES, VEGETAL_DECORATION
	}
}
