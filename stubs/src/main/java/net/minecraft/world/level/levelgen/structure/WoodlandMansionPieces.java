// Stand-in for Minecraft's WoodlandMansionPieces: the mansion's rooms; a room's "Mage" marker becomes an evoker and its
// "Warrior" marker a vindicator, each staying for good where the marker was.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class WoodlandMansionPieces {
	private static final StructurePieceType WOODLAND_MANSION_PIECE = new StructurePieceType() {
	};

	public static class WoodlandMansionPiece extends TemplateStructurePiece {
		public WoodlandMansionPiece(StructureManager structureManager, String templateName, BlockPos pos) {
			super(WOODLAND_MANSION_PIECE, 0, structureManager, new ResourceLocation("woodland_mansion/" + templateName), templateName, new StructurePlaceSettings(), pos);
		}

		/** Public here so that a test or a scene can act on a marker, as placing the room's template would. */
		@Override
		public void handleDataMarker(String marker, BlockPos pos, ServerLevelAccessor level, Random random, BoundingBox box) {
			Mob mob;
			switch (marker) {
				case "Mage" -> mob = EntityType.f_20568_.m_20615_(level.m_6018_());
				case "Warrior" -> mob = EntityType.f_20493_.m_20615_(level.m_6018_());
				default -> {
					return;
				}
			}
			mob.m_21530_();
			mob.m_20035_(pos, 0.0F, 0.0F);
			mob.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.STRUCTURE, null, null);
			level.m_47205_(mob);
			level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
		}
	}
}
