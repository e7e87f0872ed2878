// Stand-in for Minecraft's AbstractCriterionTriggerInstance: one criterion of an advancement, with its player condition.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
	/**
	 * Minecraft returns this id from a getter; this stub has none.
	 */
	private final ResourceLocation criterion;
	private final EntityPredicate.Composite player;

	public AbstractCriterionTriggerInstance(ResourceLocation criterion, EntityPredicate.Composite player) {
		this.criterion = criterion;
		this.player = player;
	}

	public JsonObject m_7683_(SerializationContext context) {
		JsonObject json = new JsonObject();
		json.add("player", player.m_36675_(context));
		return json;
	}
}
