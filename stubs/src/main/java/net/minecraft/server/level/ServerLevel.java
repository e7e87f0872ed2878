// Stand-in for Minecraft's ServerLevel: a server dimension with its saved data, ticked by the server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level implements WorldGenLevel {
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

	/** The particles sent from here, in order. */
	public final List<ParticleOptions> sentParticles = new ArrayList<>();

	/** Sends the particles to the players within 32 blocks, whose clients draw them; how many players they were sent to. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(particle);
		int sent = 0;
		for (Player player : m_6907_())
			if (player.m_20275_(x, y, z) < 32.0D * 32.0D)
				sent++;
		return sent;
	}

	public StructureManager m_8875_() {
		return server.getStructureManager();
	}

	/** Takes the player out of the level at once (a respawn replaces it). */
	public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
		player.m_142687_(reason);
		entities.remove(player);
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void m_8793_(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}
}
