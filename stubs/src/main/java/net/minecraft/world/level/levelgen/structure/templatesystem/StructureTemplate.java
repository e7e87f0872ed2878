// Stand-in for Minecraft's StructureTemplate: the blocks and entities of a saved structure (its palette, blocks and entities as
// the template format holds them), placed into a world mirrored and turned about the settings' pivot as the game places them. The
// stand-in's blocks have one state each and no block entities, so a block's properties and data are not read; an entity is made
// from its saved data and put at its place and facing, mirrored and turned. A block or entity type the stand-in does not know
// fails loudly.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
	private final List<BlockInfo> blocks = new ArrayList<>();
	private final List<EntityInfo> entities = new ArrayList<>();

	private record BlockInfo(BlockPos pos, ResourceLocation name) {
	}

	private record EntityInfo(Vec3 pos, CompoundTag nbt) {
	}

	/** Reads the template format: the palette, the blocks by palette index, and the entities. */
	static StructureTemplate load(CompoundTag tag) {
		if (tag.m_128441_("palettes"))
			throw new IllegalStateException("The stand-in reads structure templates with one palette only");
		StructureTemplate template = new StructureTemplate();
		ListTag palette = tag.m_128437_("palette", 10);
		List<ResourceLocation> names = new ArrayList<>();
		for (int i = 0; i < palette.size(); i++)
			names.add(new ResourceLocation(palette.m_128728_(i).m_128461_("Name")));
		ListTag blocks = tag.m_128437_("blocks", 10);
		for (int i = 0; i < blocks.size(); i++) {
			CompoundTag block = blocks.m_128728_(i);
			ListTag pos = block.m_128437_("pos", 3);
			template.blocks.add(new BlockInfo(new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2)), names.get(block.m_128451_("state"))));
		}
		ListTag entities = tag.m_128437_("entities", 10);
		for (int i = 0; i < entities.size(); i++) {
			CompoundTag entity = entities.m_128728_(i);
			ListTag pos = entity.m_128437_("pos", 6);
			template.entities.add(new EntityInfo(new Vec3(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2)), entity.m_128469_("nbt")));
		}
		return template;
	}

	/**
	 * Places the template with its origin at the position: each block the processors keep, then (unless the settings leave them
	 * out) each entity. False if the template holds no blocks.
	 */
	public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		if (blocks.isEmpty())
			return false;
		Mirror mirror = settings.getMirror();
		Rotation rotation = settings.getRotation();
		BlockPos rotationPivot = settings.getRotationPivot();
		for (BlockInfo info : blocks) {
			if (!settings.getProcessors().stream().allMatch(processor -> processor.keeps(info.name())))
				continue;
			Block block = ForgeRegistries.BLOCKS.getValue(info.name());
			if (block == null)
				throw new IllegalStateException("Unknown block " + info.name() + " in a structure template");
			BlockPos at = transform(info.pos(), mirror, rotation, rotationPivot);
			level.m_7731_(new BlockPos(at.m_123341_() + pos.m_123341_(), at.m_123342_() + pos.m_123342_(), at.m_123343_() + pos.m_123343_()), block.m_49966_(),
					flags);
		}
		if (!settings.isIgnoreEntities())
			for (EntityInfo info : entities)
				placeEntity(level, info, pos, mirror, rotation, rotationPivot);
		return true;
	}

	private static void placeEntity(ServerLevelAccessor level, EntityInfo info, BlockPos pos, Mirror mirror, Rotation rotation, BlockPos rotationPivot) {
		ResourceLocation id = new ResourceLocation(info.nbt().m_128461_("id"));
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id);
		if (type == null)
			throw new IllegalStateException("Unknown entity type " + id + " in a structure template");
		Entity entity = type.m_20615_(level.m_6018_());
		if (entity == null)
			throw new IllegalStateException("The stand-in can't make a " + id + " for a structure template");
		entity.m_20258_(info.nbt());
		Vec3 at = transform(info.pos(), mirror, rotation, rotationPivot).m_82520_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		ListTag facing = info.nbt().m_128437_("Rotation", 5);
		float yRot = facing.m_128775_(0);
		float wrapped = Mth.m_14177_(yRot);
		float rotated = switch (rotation) {
		case CLOCKWISE_180 -> wrapped + 180.0F;
		case COUNTERCLOCKWISE_90 -> wrapped + 270.0F;
		case CLOCKWISE_90 -> wrapped + 90.0F;
		default -> wrapped;
		};
		float mirrored = switch (mirror) {
		case LEFT_RIGHT -> -wrapped;
		case FRONT_BACK -> 180.0F - wrapped;
		default -> wrapped;
		};
		entity.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, rotated + mirrored - yRot, facing.m_128775_(1));
		level.m_47205_(entity);
	}

	private static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
		boolean mirrored = true;
		switch (mirror) {
		case LEFT_RIGHT -> z = -z;
		case FRONT_BACK -> x = -x;
		default -> mirrored = false;
		}
		int px = pivot.m_123341_(), pz = pivot.m_123343_();
		return switch (rotation) {
		case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, y, px + pz - x);
		case CLOCKWISE_90 -> new BlockPos(px + pz - z, y, pz - px + x);
		case CLOCKWISE_180 -> new BlockPos(px + px - x, y, pz + pz - z);
		default -> mirrored ? new BlockPos(x, y, z) : pos;
		};
	}

	private static Vec3 transform(Vec3 pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		double x = pos.f_82479_, y = pos.f_82480_, z = pos.f_82481_;
		boolean mirrored = true;
		switch (mirror) {
		case LEFT_RIGHT -> z = 1.0D - z;
		case FRONT_BACK -> x = 1.0D - x;
		default -> mirrored = false;
		}
		int px = pivot.m_123341_(), pz = pivot.m_123343_();
		return switch (rotation) {
		case COUNTERCLOCKWISE_90 -> new Vec3(px - pz + z, y, px + pz + 1 - x);
		case CLOCKWISE_90 -> new Vec3(px + pz + 1 - z, y, pz - px + x);
		case CLOCKWISE_180 -> new Vec3(px + px + 1 - x, y, pz + pz + 1 - z);
		default -> mirrored ? new Vec3(x, y, z) : pos;
		};
	}
}
