/*
 * Defines a criterion trigger whose id is supplied at construction rather than fixed in the class,
 * so one class can back several triggers. m_7295_ returns that id, and m_7214_ turns a parsed
 * entity predicate into an Instance tagged with the same id.
 */
package com.lornevik.mod.illager_more.init;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ModAdvancementMakers extends SimpleCriterionTrigger<ModAdvancementMakers.Instance> {
    public final ResourceLocation resourceLocation;

    public ModAdvancementMakers(ResourceLocation resourceLocation) {
        this.resourceLocation = resourceLocation;
    }

    /**
     * The json argument is ignored, so an advancement that uses this trigger can set no conditions
     * beyond the entity predicate.
     */
    @Override
    protected Instance m_7214_(JsonObject json, EntityPredicate.Composite predicate, DeserializationContext context) {
        return new Instance(predicate, resourceLocation);
    }

    public ResourceLocation m_7295_() {
        return resourceLocation;
    }

    public static class Instance extends AbstractCriterionTriggerInstance {
        public Instance(EntityPredicate.Composite predicate, ResourceLocation resourceLocation) {
            super(resourceLocation, predicate);
        }

        /**
         * Delegates to the base class unchanged, so the output holds only what the base class
         * writes.
         */
        @Override
        @NotNull
        public JsonObject m_7683_(@NotNull SerializationContext context) {
            return super.m_7683_(context);
        }
    }
}
