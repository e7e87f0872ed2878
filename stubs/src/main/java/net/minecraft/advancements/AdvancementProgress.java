// Stand-in for Minecraft's AdvancementProgress: which criteria of an advancement a player has met; it is done once
// each group of its requirements has a met criterion.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();
	private String[][] requirements = new String[0][];

	public void m_8198_(Map<String, Advancement.Criterion> criteria, String[][] requirements) {
		this.criteria.keySet().retainAll(criteria.keySet());
		for (String name : criteria.keySet())
			this.criteria.putIfAbsent(name, false);
		this.requirements = requirements;
	}

	public boolean m_8193_() {
		if (requirements.length == 0)
			return false;
		for (String[] group : requirements) {
			boolean met = false;
			for (String name : group)
				if (criteria.getOrDefault(name, false)) {
					met = true;
					break;
				}
			if (!met)
				return false;
		}
		return true;
	}

	public boolean isDone() {
		return m_8193_();
	}

	/** Meets the criterion; false if it was met already or the advancement has none of that name. */
	public boolean m_8196_(String criterion) {
		if (!criteria.containsKey(criterion) || criteria.get(criterion))
			return false;
		criteria.put(criterion, true);
		return true;
	}

	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>();
		criteria.forEach((name, met) -> {
			if (!met)
				remaining.add(name);
		});
		return remaining;
	}
}
