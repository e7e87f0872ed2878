/*
 * Takes over how woodland mansion pieces handle the "Warrior" data marker and adds mobs at "Mage"
 * markers. Each mob created here gets m_21530_, m_20035_ at the marker, m_6518_ with STRUCTURE and
 * a PatrolGoal over Raider, and is then added through m_47205_. After that, m_7731_ writes
 * Blocks.f_50016_ at the marker. Warrior markers cancel the target method's own handling once a
 * mob is placed. Mage markers never cancel, so that handling still runs after the extra mobs are
 * added.
 */
package com.lornevik.mod.illager_more.mixin;

import com.lornevik.mod.illager_more.entities.ai.PatrolGoal;
import com.lornevik.mod.illager_more.init.ModEntityTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.WoodlandMansionPieces;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WoodlandMansionPieces.WoodlandMansionPiece.class)
public abstract class MansionTemplateMixin extends TemplateStructurePiece {

	public MansionTemplateMixin(StructurePieceType type, int genDepth, StructureManager structureManager, ResourceLocation location, String templateName, StructurePlaceSettings placeSettings, BlockPos templatePosition) {
		super(type, genDepth, structureManager, location, templateName, placeSettings, templatePosition);
	}

	public MansionTemplateMixin(StructurePieceType type, CompoundTag tag, StructureManager structureManager, Function<ResourceLocation, StructurePlaceSettings> placeSettingsFactory) {
		super(type, tag, structureManager, placeSettingsFactory);
	}

	/**
	 * cancellable lets ca.cancel() skip handleDataMarker's own body; a plain return lets it run.
	 */
	@Inject(at = @At("HEAD"), method = "handleDataMarker", cancellable = true)
	private void entitySpawn(String marker, BlockPos pos, ServerLevelAccessor worldIn, Random random, BoundingBox box, CallbackInfo ca) {
		List<PathfinderMob> list = new ArrayList<>();

		// Odds per Warrior marker: HARD_SAMURAI 1/12 × 1/7 = 1/84, SPEARMAN 1/12 × 6/7 = 1/14, and
		// the remaining 11/12 take the EntityType.f_20493_ branch below.
		if (marker.equals("Warrior")) {
			if (worldIn.m_5822_().nextInt(12) == 0) {
				if (worldIn.m_5822_().nextInt(7) == 0) {
					list.add(ModEntityTypes.HARD_SAMURAI.get().m_20615_(worldIn.m_6018_()));
				} else {
					list.add(ModEntityTypes.SPEARMAN.get().m_20615_(worldIn.m_6018_()));
				}
			}
			if (!list.isEmpty()) {
				for (PathfinderMob p : list) {
					// A null mob returns before ca.cancel(), leaving the target method to handle
					// the marker.
					if (p == null) {
						return;
					}
					p.m_21530_();
					p.m_20035_(pos, 0.0F, 0.0F);
					p.m_6518_(worldIn, worldIn.m_6436_(p.m_142538_()), MobSpawnType.STRUCTURE, null, null);
					// Mod mobs get the goal with 6; the fallback branch below passes 4.
					p.f_21345_.m_25352_(6, new PatrolGoal<Raider>(p, 0.8D, Raider.class));
					worldIn.m_47205_(p);

					worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
				}
				ca.cancel();
			} else {
				PathfinderMob p = EntityType.f_20493_.m_20615_(worldIn.m_6018_());
				if (p == null) {
					return;
				}
				p.m_21530_();
				p.m_20035_(pos, 0.0F, 0.0F);
				p.m_6518_(worldIn, worldIn.m_6436_(p.m_142538_()), MobSpawnType.STRUCTURE, null, null);
				p.f_21345_.m_25352_(4, new PatrolGoal<Raider>(p, 0.8D, Raider.class));
				worldIn.m_47205_(p);

				worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
				ca.cancel();
			}
		}

		if (marker.equals("Mage")) {
			// The bound 1 + nextInt(2) is rolled again on every check: x = 0 always passes, x = 1
			// passes only when that roll is 1, and x = 2 never does, so one or two mobs come out
			// with equal odds.
			for (int x = 0; x < 1 + worldIn.m_5822_().nextInt(2); x++) {
				// Each mob is HARD_SAMURAI or SPEARMAN on a coin flip.
				if (worldIn.m_5822_().nextBoolean()) {
					list.add(ModEntityTypes.HARD_SAMURAI.get().m_20615_(worldIn.m_6018_()));
				} else {
					list.add(ModEntityTypes.SPEARMAN.get().m_20615_(worldIn.m_6018_()));
				}
			}

			if (!list.isEmpty()) {
				for (PathfinderMob p : list) {
					if (p == null) {
						return;
					}
					p.m_21530_();
					p.m_20035_(pos, 0.0F, 0.0F);
					p.m_6518_(worldIn, worldIn.m_6436_(p.m_142538_()), MobSpawnType.STRUCTURE, null, null);
					p.f_21345_.m_25352_(6, new PatrolGoal<>(p, 0.8D, Raider.class));
					worldIn.m_47205_(p);

					// With two Mage mobs this runs once per mob at the same position.
					worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
				}
			}
		}

	}
}
