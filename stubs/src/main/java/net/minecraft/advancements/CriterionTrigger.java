// Stand-in for Minecraft's CriterionTrigger: an advancement criterion kind, named by its id.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T> {
	ResourceLocation m_7295_();
}
