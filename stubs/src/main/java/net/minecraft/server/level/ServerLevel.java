// Stand-in for Minecraft's ServerLevel: a server dimension with its saved data, ticked by the server.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level implements ServerLevelAccessor {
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

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public Entity m_8791_(UUID uuid) {
		return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	/** Sends the entity event to the client, whose copy of the entity (the one with the same id) handles it. */
	@Override
	public void m_7605_(Entity entity, byte event) {
		Minecraft client = Minecraft.m_91087_();
		if (client != null && client.f_91073_ != null) {
			Entity copy = client.f_91073_.m_6815_(entity.m_142049_());
			if (copy != null)
				copy.m_7822_(event);
		}
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void m_8793_(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}
}
