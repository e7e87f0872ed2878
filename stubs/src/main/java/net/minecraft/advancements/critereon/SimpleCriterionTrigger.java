// Stand-in for Minecraft's SimpleCriterionTrigger: a criterion kind whose criteria carry a player condition.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTrigger;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
	protected abstract T m_7214_(JsonObject json, EntityPredicate.Composite player, DeserializationContext context);
}
