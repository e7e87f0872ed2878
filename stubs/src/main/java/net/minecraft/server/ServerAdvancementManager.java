// Stand-in for Minecraft's ServerAdvancementManager: every advancement in the parts' data, read from
// data/<namespace>/advancements/**.json beside each part's META-INF/mods.toml on the classpath. An id with no file
// gives null, as in the game.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private static final String PREFIX = "data/";
	private static final String FOLDER = "/advancements/";
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	public ServerAdvancementManager() {
		try {
			for (URL toml : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml")))
				load(toml);
		} catch (IOException e) {
			throw new IllegalStateException("Failed to read the advancements", e);
		}
	}

	private void load(URL toml) throws IOException {
		if (toml.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) toml.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				for (JarEntry entry : Collections.list(jar.entries()))
					if (isAdvancement(entry.getName()))
						try (InputStream in = jar.getInputStream(entry)) {
							read(entry.getName(), in);
						}
			}
		} else {
			Path root = Path.of(URI.create(toml.toString())).getParent().getParent();
			Path data = root.resolve("data");
			if (!Files.isDirectory(data))
				return;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String name = root.relativize(file).toString().replace('\\', '/');
					if (isAdvancement(name))
						try (InputStream in = Files.newInputStream(file)) {
							read(name, in);
						}
				}
			}
		}
	}

	private static boolean isAdvancement(String name) {
		return name.startsWith(PREFIX) && name.endsWith(".json") && name.indexOf(FOLDER) == name.indexOf('/', PREFIX.length());
	}

	/** data/namespace/advancements/path.json is namespace:path. */
	private void read(String name, InputStream in) throws IOException {
		String namespace = name.substring(PREFIX.length(), name.indexOf('/', PREFIX.length()));
		String path = name.substring(PREFIX.length() + namespace.length() + FOLDER.length(), name.length() - ".json".length());
		ResourceLocation id = new ResourceLocation(namespace, path);
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			advancements.put(id, Advancement.fromJson(id, json));
		} catch (RuntimeException e) {
			// A file that fails to parse ends the whole load with an exception here, whereas the
			// game logs the error and skips only that advancement.
			throw new IllegalStateException("Bad advancement " + id + " in " + name, e);
		}
	}

	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}

	public Advancement getAdvancement(ResourceLocation id) {
		return m_136041_(id);
	}

	public Collection<Advancement> m_136028_() {
		return Collections.unmodifiableCollection(advancements.values());
	}
}
