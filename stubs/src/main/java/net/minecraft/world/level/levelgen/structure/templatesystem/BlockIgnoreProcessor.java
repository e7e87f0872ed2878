// Stand-in for Minecraft's BlockIgnoreProcessor: leaves the listed blocks of a template out as it is placed (STRUCTURE_BLOCK: the
// structure blocks a template was saved with).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class BlockIgnoreProcessor extends StructureProcessor {
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor(List.of(new ResourceLocation("structure_block")));

	private final List<ResourceLocation> toIgnore;

	private BlockIgnoreProcessor(List<ResourceLocation> toIgnore) {
		this.toIgnore = toIgnore;
	}

	@Override
	public boolean keeps(ResourceLocation block) {
		return !toIgnore.contains(block);
	}
}
