// Stand-in for Forge's mod loading: finds each part on the classpath by its META-INF/mods.toml, constructs its @Mod
// class on its own mod bus, registers its @Mod.EventBusSubscriber classes, then fires the registry events and each biome's loading
// event (on the Forge bus, as the biomes load; what it adds goes into the biome), loads the
// COMMON configs (from the folder named by -Dconfig.dir, else config/), then fires the setup and attribute events in
// Forge's order (capabilities are registered before common setup), then the client's: model layers, entity renderers, the
// client built with them, the layers added to them, then client setup (key mappings, screens).
// startServer then fires the server's about-to-start event, builds the server's commands and starts it.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinAgent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class ModLoader {
	private record ModContainer(String modId, IEventBus bus, List<String> classes) {
	}

	private static final List<ModContainer> MODS = new ArrayList<>();
	private static boolean loaded;

	private ModLoader() {
	}

	/** Loads every part once; returns the mod ids found. */
	public static synchronized List<String> load() {
		if (!loaded) {
			loaded = true;
			try {
				loadMods();
			} catch (ReflectiveOperationException | IOException e) {
				// Forge gathers the loading errors of every mod and reports them together; here
				// the first exception stops loading.
				throw new IllegalStateException("Mod loading failed", e);
			}
		}
		return MODS.stream().map(ModContainer::modId).toList();
	}

	private static void loadMods() throws ReflectiveOperationException, IOException {
		Bootstrap.m_135870_();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			String text;
			try (InputStream in = toml.openStream()) {
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			MODS.add(new ModContainer(modId(text, toml), new EventBus(), scan(toml)));
		}
		for (ModContainer mod : MODS) {
			FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(mod.bus));
			ModLoadingContext.get().setActiveNamespace(mod.modId);
			// Every @Mod class among these is constructed, whatever its value; Forge constructs
			// only the class whose value matches the entry's modId.
			for (String name : mod.classes)
				if (Class.forName(name, false, loader).isAnnotationPresent(Mod.class))
					Class.forName(name, true, loader).getConstructor().newInstance();
			for (String name : mod.classes) {
				Mod.EventBusSubscriber subscriber = Class.forName(name, false, loader).getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus : MinecraftForge.EVENT_BUS).register(Class.forName(name, true, loader));
			}
		}
		FMLJavaModLoadingContext.setCurrent(null);
		for (IForgeRegistry<?> registry : ForgeRegistries.all())
			fireRegister(registry);
		ModLoadingContext.get().setActiveNamespace(null);
		for (ModContainer mod : MODS)
			mod.bus.post(new RegisterCapabilitiesEvent());
		for (Biome biome : ForgeRegistries.BIOMES) {
			BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder(biome.getGenerationSettings());
			MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biome.getRegistryName(), generation));
			biome.setGenerationSettings(generation.m_47831_());
		}
		// Only COMMON configs load here; Forge also loads CLIENT configs on the client and each
		// world's SERVER configs as its server starts.
		ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, Path.of(System.getProperty("config.dir", "config")));
		List<Runnable> work = new ArrayList<>();
		// Forge dispatches common and client setup to the mods in parallel; here each mod's bus
		// gets the event in turn on this thread, and the list handed to the events runs only after
		// all have had it.
		for (ModContainer mod : MODS)
			mod.bus.post(new FMLCommonSetupEvent(work));
		work.forEach(Runnable::run);
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
		for (ModContainer mod : MODS)
			mod.bus.post(new EntityAttributeCreationEvent(attributes));
		attributes.forEach(DefaultAttributes::put);
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		for (ModContainer mod : MODS)
			mod.bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		for (ModContainer mod : MODS)
			mod.bus.post(new EntityRenderersEvent.RegisterRenderers());
		Minecraft minecraft = new Minecraft();
		Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>(LayerDefinitions.createRoots());
		layers.forEach((layer, definition) -> baked.put(layer, definition.get()));
		minecraft.m_167973_().m_6213_(baked);
		minecraft.m_91290_().m_6213_(minecraft.m_167973_());
		for (ModContainer mod : MODS)
			mod.bus.post(new EntityRenderersEvent.AddLayers());
		List<Runnable> clientWork = new ArrayList<>();
		for (ModContainer mod : MODS)
			mod.bus.post(new FMLClientSetupEvent(clientWork));
		clientWork.forEach(Runnable::run);
	}

	private static <T extends IForgeRegistryEntry<T>> void fireRegister(IForgeRegistry<T> registry) {
		for (ModContainer mod : MODS) {
			ModLoadingContext.get().setActiveNamespace(mod.modId);
			mod.bus.post(new RegistryEvent.Register<>(registry));
		}
	}

	/**
	 * Forge loads every [[mods]] entry of a mods.toml; this returns only the first modId found, so
	 * later entries are never loaded.
	 */
	private static String modId(String toml, URL where) {
		boolean inMods = false;
		for (String line : toml.split("\n")) {
			line = line.trim();
			if (line.startsWith("["))
				inMods = line.equals("[[mods]]");
			else if (inMods && line.startsWith("modId"))
				return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
		}
		throw new IllegalStateException("No [[mods]] modId in " + where);
	}

	/** The classes beside a mods.toml, in a folder or a jar. */
	private static List<String> scan(URL toml) throws IOException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) toml.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(className(n)));
			}
		} else {
			Path root = Path.of(URI.create(toml.toString())).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(className(root.relativize(p).toString())));
			}
		}
		names.removeIf(n -> n.endsWith("module-info") || n.endsWith("package-info") || MixinAgent.isMixin(n));
		Collections.sort(names);
		return names;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace('\\', '.');
	}

	/**
	 * Starts a server: its commands are built (firing RegisterCommandsEvent), ServerStartedEvent fires,
	 * and the client joins it with a fresh client level.
	 */
	public static MinecraftServer startServer() {
		load();
		MinecraftServer server = new MinecraftServer();
		ServerLifecycleHooks.handleServerAboutToStart(server);
		server.loadCommands();
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
		Minecraft.m_91087_().joinLevel(new ClientLevel(Level.f_46428_));
		return server;
	}
}
