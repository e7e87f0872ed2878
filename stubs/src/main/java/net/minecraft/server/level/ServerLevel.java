// Stand-in for Minecraft's ServerLevel: a server dimension with its saved data, ticked by the server.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
		super(levelData, dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void m_8793_(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}
}
