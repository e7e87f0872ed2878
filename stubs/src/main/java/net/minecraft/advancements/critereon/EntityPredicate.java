// Stand-in for Minecraft's EntityPredicate: the conditions on an entity in an advancement criterion; the stand-in knows
// only the condition that always holds.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class EntityPredicate {
	public static class Composite {
		public static final Composite f_36667_ = new Composite();

		public JsonElement m_36675_(SerializationContext context) {
			return JsonNull.INSTANCE;
		}
	}
}
