// Stand-in for Minecraft's SpawnGroupData: what the mobs of one spawn group share.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
