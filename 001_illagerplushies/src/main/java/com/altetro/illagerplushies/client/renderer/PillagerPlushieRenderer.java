/*
 * Draws each pillager plushie with the shared ModelIllagerplushiesmoj shape, whose parts the
 * context bakes under that model's key, and a fixed texture.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.entity.PillagerPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PillagerPlushieRenderer extends MobRenderer<PillagerPlushieEntity, ModelIllagerplushiesmoj<PillagerPlushieEntity>> {
	public PillagerPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelIllagerplushiesmoj<>(context.m_174023_(ModelIllagerplushiesmoj.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(PillagerPlushieEntity entity) {
		// The test looks this up as assets/illager_plushies/textures/pillager.png and fails if the
		// file is absent.
		return new ResourceLocation("illager_plushies:textures/pillager.png");
	}
}
