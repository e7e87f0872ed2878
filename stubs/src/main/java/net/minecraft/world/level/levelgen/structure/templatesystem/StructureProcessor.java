// Stand-in for Minecraft's StructureProcessor: what changes or drops a template's blocks as the template is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

public abstract class StructureProcessor {
	/** Whether the template's block of that name is placed. */
	public abstract boolean keeps(ResourceLocation block);
}
