// Stand-in for Minecraft's ClientLevel: the client's copy of a dimension, ticked by the client.
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(clientLevelData(), dimension, true);
	}

	private static LevelData clientLevelData() {
		GameRules gameRules = new GameRules();
		return () -> gameRules;
	}

	/**
	 * Ticks only entities and ignores hasTimeLeft; Minecraft's tick advances time and chunks, with
	 * entities ticked separately.
	 */
	public void m_104804_(BooleanSupplier hasTimeLeft) {
		tickEntities();
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}
}
