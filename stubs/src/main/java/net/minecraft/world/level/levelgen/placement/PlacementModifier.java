// Stand-in for Minecraft's PlacementModifier: one step in picking where a placed feature goes.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
