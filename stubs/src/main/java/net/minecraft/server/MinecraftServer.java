// Stand-in for Minecraft's MinecraftServer: one save with an overworld, its game rules, players, commands and advancements;
// ticked by the host. Work handed to it (messages from the client) runs at the start of its next tick; the client of this
// process ticks after it, as an integrated server's client does.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer implements CommandSource, Executor {
	private static final Logger LOGGER = LogManager.getLogger();
	private final GameRules gameRules = new GameRules();
	private final LevelData worldData = () -> gameRules;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	/** The overworld's generator takes its biomes by climate: the vanilla biomes at their points, and parts may add theirs. */
	private final WorldData saveData = new WorldData() {
		private final WorldGenSettings settings = new WorldGenSettings(Map.of(LevelStem.f_63971_,
				new LevelStem(new ChunkGenerator(new MultiNoiseBiomeSource(new Climate.ParameterList<>(OverworldBiomeBuilder.parameters()))))));

		@Override
		public WorldGenSettings m_5961_() {
			return settings;
		}
	};
	/** The registries of the world's data; the biomes are Forge's biome registry. */
	private final RegistryAccess registryAccess = new RegistryAccess() {
		@Override
		@SuppressWarnings("unchecked")
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			if ((Object) key != Registry.f_122885_)
				throw new IllegalStateException("Missing registry: " + key);
			return (Registry<E>) new Registry<Biome>() {
				@Override
				public Biome m_6246_(ResourceKey<Biome> biome) {
					return ForgeRegistries.BIOMES.getValue(biome.m_135782_());
				}
			};
		}
	};
	private final StructureManager structureManager = new StructureManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private Commands commands;

	public MinecraftServer() {
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, worldData));
	}

	/** Builds the command tree; Forge's RegisterCommandsEvent fires as it is built. */
	public void loadCommands() {
		commands = new Commands();
	}

	public RegistryAccess m_206579_() {
		return registryAccess;
	}

	public WorldData m_129910_() {
		return saveData;
	}

	public StructureManager getStructureManager() {
		return structureManager;
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	/** Generates the overworld's chunks within the radius (in chunks) of the place that are not generated yet. */
	public void generateChunks(BlockPos pos, int radius) {
		saveData.m_5961_().m_204655_().m_6246_(LevelStem.f_63971_).m_63990_().generateChunks(m_129783_(), pos.m_123341_() >> 4, pos.m_123343_() >> 4, radius);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public GameRules m_129900_() {
		return gameRules;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerAdvancementManager getAdvancements() {
		return m_129889_();
	}

	/** Runs the task on the server's thread of work, at the start of the next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Joins a player to the overworld at the spawn point, with the given operator level. */
	public ServerPlayer addPlayer(String name, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(this, m_129783_(), name, permissionLevel);
		player.m_6034_(0, 64, 0);
		playerList.m_11261_(player);
		return player;
	}

	/** One game tick, between Forge's server tick events: each level ticks between its world tick events. */
	public void tickServer() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			level.m_8793_(() -> true);
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.m_91398_();
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		LOGGER.info(message.getString());
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}
}
