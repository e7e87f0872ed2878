// Stand-in for Minecraft's Advancement: one advancement read from a part's data JSON, with its criteria (each a
// trigger and its conditions) and the requirements that say which of them complete it.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final DisplayInfo display;
	private final Map<String, Criterion> criteria;
	private final String[][] requirements;

	private Advancement(ResourceLocation id, DisplayInfo display, Map<String, Criterion> criteria, String[][] requirements) {
		this.id = id;
		this.display = display;
		this.criteria = criteria;
		this.requirements = requirements;
	}

	/** Reads the JSON of advancement id; without requirements, every criterion is needed. */
	public static Advancement fromJson(ResourceLocation id, JsonObject json) {
		Map<String, Criterion> criteria = new LinkedHashMap<>();
		JsonObject criteriaJson = json.getAsJsonObject("criteria");
		if (criteriaJson == null || criteriaJson.size() == 0)
			throw new IllegalArgumentException("Advancement " + id + " has no criteria");
		criteriaJson.entrySet().forEach(e -> {
			JsonObject criterion = e.getValue().getAsJsonObject();
			JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
			criteria.put(e.getKey(), new Criterion(new ResourceLocation(criterion.get("trigger").getAsString()), conditions));
		});
		String[][] requirements;
		if (json.has("requirements")) {
			JsonArray groups = json.getAsJsonArray("requirements");
			requirements = new String[groups.size()][];
			for (int i = 0; i < groups.size(); i++) {
				JsonArray group = groups.get(i).getAsJsonArray();
				requirements[i] = new String[group.size()];
				for (int j = 0; j < group.size(); j++) {
					requirements[i][j] = group.get(j).getAsString();
					if (!criteria.containsKey(requirements[i][j]))
						throw new IllegalArgumentException("Advancement " + id + " requires the unknown criterion " + requirements[i][j]);
				}
			}
		} else {
			requirements = criteria.keySet().stream().map(name -> new String[] { name }).toArray(String[][]::new);
		}
		DisplayInfo display = null;
		if (json.has("display")) {
			JsonObject displayJson = json.getAsJsonObject("display");
			display = new DisplayInfo(text(displayJson.get("title")), displayJson.has("frame") ? displayJson.get("frame").getAsString() : "task",
					!displayJson.has("announce_to_chat") || displayJson.get("announce_to_chat").getAsBoolean());
		}
		return new Advancement(id, display, criteria, requirements);
	}

	/** A JSON text component: its "text", else its translation key. */
	private static Component text(JsonElement json) {
		if (json.isJsonPrimitive())
			return new TextComponent(json.getAsString());
		JsonObject object = json.getAsJsonObject();
		return new TextComponent(object.has("text") ? object.get("text").getAsString() : object.get("translate").getAsString());
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	/** How it shows, or null for one that does not. */
	public DisplayInfo getDisplay() {
		return display;
	}

	public Map<String, Criterion> m_138325_() {
		return criteria;
	}

	public String[][] m_138329_() {
		return requirements;
	}

	@Override
	public String toString() {
		return "Advancement{id=" + id + ", criteria=" + criteria.keySet() + ", requirements=" + Arrays.deepToString(requirements) + "}";
	}

	/** The title, the frame (task, goal or challenge) and whether finishing it is told in chat. */
	public record DisplayInfo(Component getTitle, String getFrame, boolean shouldAnnounceChat) {
	}

	/** The trigger that meets the criterion when its conditions hold. */
	public record Criterion(ResourceLocation trigger, JsonObject conditions) {
	}
}
