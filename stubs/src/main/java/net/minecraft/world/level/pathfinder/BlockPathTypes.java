// Stand-in for Minecraft's BlockPathTypes: what a block is to a walking mob (only the kinds the parts name, and BLOCKED).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	BLOCKED, OPEN, LEAVES
}
