// Stand-in for Minecraft's StructurePlaceSettings: how a template is placed (mirror, rotation about a pivot, processors, whether its
// entities come with it, and the random its processors roll with).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

/**
 * The pivot has no setter and stays at the origin, and the random is stored but never read back,
 * unlike Minecraft's, which offers both.
 */
public class StructurePlaceSettings {
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private BlockPos rotationPivot = new BlockPos(0, 0, 0);
	private boolean ignoreEntities;
	private Random random;
	private final List<StructureProcessor> processors = new ArrayList<>();

	public StructurePlaceSettings m_74377_(Mirror mirror) {
		this.mirror = mirror;
		return this;
	}

	public StructurePlaceSettings m_74379_(Rotation rotation) {
		this.rotation = rotation;
		return this;
	}

	public StructurePlaceSettings m_74390_(Random random) {
		this.random = random;
		return this;
	}

	public StructurePlaceSettings m_74383_(StructureProcessor processor) {
		processors.add(processor);
		return this;
	}

	public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
		this.ignoreEntities = ignoreEntities;
		return this;
	}

	public Mirror getMirror() {
		return mirror;
	}

	public Rotation getRotation() {
		return rotation;
	}

	public BlockPos getRotationPivot() {
		return rotationPivot;
	}

	public boolean isIgnoreEntities() {
		return ignoreEntities;
	}

	public List<StructureProcessor> getProcessors() {
		return processors;
	}
}
