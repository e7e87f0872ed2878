// Stand-in for Minecraft's TemplateStructurePiece: a structure piece built from a template, whose data markers the piece
// handles once the template is placed. The stand-in places no template: handleDataMarker is where a marker is acted on.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * Loads and places no template: the structure manager and location passed in are ignored, unlike
 * Minecraft's, which fetches the template from that manager.
 */
public abstract class TemplateStructurePiece {
	private final StructurePieceType type;
	private final int genDepth;
	private final String templateName;
	private final StructurePlaceSettings placeSettings;
	private final BlockPos templatePosition;

	public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureManager structureManager, ResourceLocation location, String templateName,
			StructurePlaceSettings placeSettings, BlockPos templatePosition) {
		this.type = type;
		this.genDepth = genDepth;
		this.templateName = templateName;
		this.templatePosition = templatePosition;
		this.placeSettings = placeSettings;
	}

	public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureManager structureManager,
			Function<ResourceLocation, StructurePlaceSettings> placeSettingsFactory) {
		this.type = type;
		this.genDepth = tag.m_128451_("GD");
		this.templateName = tag.m_128461_("Template");
		this.templatePosition = new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ"));
		this.placeSettings = placeSettingsFactory.apply(new ResourceLocation(templateName));
	}

	protected abstract void handleDataMarker(String marker, BlockPos pos, ServerLevelAccessor level, Random random, BoundingBox box);
}
