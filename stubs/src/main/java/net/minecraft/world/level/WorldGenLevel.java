// Stand-in for Minecraft's WorldGenLevel: a server world as the features generated in it see it.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
