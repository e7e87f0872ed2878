// Stand-in for Minecraft's Rotation: how a structure is turned as it is placed.
package net.minecraft.world.level.block;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
