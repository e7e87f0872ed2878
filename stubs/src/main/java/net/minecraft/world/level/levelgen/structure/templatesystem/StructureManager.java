// Stand-in for Minecraft's StructureManager: the structure templates by name, each read once from data/<namespace>/structures/<path>.nbt
// on the classpath; a template the code names that is not there fails loudly.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureManager {
	private final Map<ResourceLocation, StructureTemplate> structureRepository = new HashMap<>();

	public StructureTemplate m_74341_(ResourceLocation id) {
		return structureRepository.computeIfAbsent(id, StructureManager::load);
	}

	private static StructureTemplate load(ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("No structure template " + id + " (" + path + ") on the classpath");
			return StructureTemplate.load(NbtIo.readCompressed(in));
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read structure template " + id, e);
		}
	}
}
