// Stand-in for Minecraft's PlayerList: the connected players, their advancements, broadcasts to all of them, and
// respawning. The first player to join is the one this process's client plays; it joins on the client's thread.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** The player joins its level and the client; then Forge's logged-in event fires. */
	public void m_11261_(ServerPlayer player) {
		players.add(player);
		player.m_9236_().m_7967_(player);
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.execute(() -> client.playerJoined(player));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	public ServerPlayer m_11255_(String name) {
		return players.stream().filter(p -> p.m_7755_().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public ServerPlayer m_11259_(UUID uuid) {
		return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	/** The player's advancements, kept by its UUID. */
	public PlayerAdvancements m_11296_(ServerPlayer player) {
		PlayerAdvancements playerAdvancements = advancements.computeIfAbsent(player.m_20148_(), uuid -> new PlayerAdvancements(server, player));
		playerAdvancements.m_135979_(player);
		return playerAdvancements;
	}

	/**
	 * A new player takes the old one's place at the world spawn: it keeps the old one's inventory and experience only
	 * when keepEverything (back from the End), Forge's clone event lets parts copy their data, and Forge's respawn event
	 * fires once it is in the level.
	 */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.m_9236_().m_143261_(old, Entity.RemovalReason.DISCARDED);
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, old.m_7755_().getString(), old.m_8088_());
		player.m_20084_(old.m_20148_());
		player.m_20234_(old.m_142049_());
		player.m_9015_(old, keepEverything);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		player.m_6034_(0, 64, 0);
		level.m_7967_(player);
		players.add(player);
		m_11296_(player);
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.execute(() -> client.playerJoined(player));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void m_11264_(Component message, ChatType type, UUID sender) {
		server.m_6352_(message, sender);
		for (ServerPlayer player : players)
			player.m_6352_(message, sender);
	}
}
