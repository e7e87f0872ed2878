// Stand-in for GeckoLib 3's GeoModel: the bones of a loaded .geo.json, read from the classpath.
package software.bernie.geckolib3.geo.render.built;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class GeoModel {
	public final List<GeoBone> topLevelBones = new ArrayList<>();

	/** Reads assets/<namespace>/<path> from the classpath; a missing file fails loudly. */
	public static JsonObject readJson(ResourceLocation location) {
		String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
		try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Resource not found: " + location);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + location, e);
		}
	}

	public static GeoModel load(ResourceLocation location) {
		GeoModel model = new GeoModel();
		Map<String, GeoBone> bones = new HashMap<>();
		// Only the first geometry entry is read, and a cube keeps just its origin and size.
		JsonObject geometry = readJson(location).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		for (JsonElement element : geometry.getAsJsonArray("bones")) {
			JsonObject json = element.getAsJsonObject();
			GeoBone bone = new GeoBone(json.get("name").getAsString(), json.has("pivot") ? floats(json, "pivot") : new float[3], json.has("rotation") ? floats(json, "rotation") : new float[3]);
			if (json.has("cubes"))
				for (JsonElement cube : json.getAsJsonArray("cubes"))
					bone.childCubes.add(new GeoCube(floats(cube.getAsJsonObject(), "origin"), floats(cube.getAsJsonObject(), "size")));
			bones.put(bone.name, bone);
			if (json.has("parent"))
				bones.get(json.get("parent").getAsString()).childBones.add(bone);
			else
				model.topLevelBones.add(bone);
		}
		return model;
	}

	private static float[] floats(JsonObject json, String key) {
		var array = json.getAsJsonArray(key);
		return new float[] { array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat() };
	}
}
