// Stand-in for Minecraft's InSquarePlacement: a feature moved to a random place in its chunk.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
	private static final InSquarePlacement INSTANCE = new InSquarePlacement();

	public static InSquarePlacement m_191715_() {
		return INSTANCE;
	}
}
