// Stand-in for Minecraft's MoverType: what is moving an entity.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
