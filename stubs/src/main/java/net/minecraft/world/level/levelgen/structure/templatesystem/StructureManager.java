// Stand-in for Minecraft's StructureManager: where structure templates come from; the stand-in generates no world, so it loads none.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureManager {
}
