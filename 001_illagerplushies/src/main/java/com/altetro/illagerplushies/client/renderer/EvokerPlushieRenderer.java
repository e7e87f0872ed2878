/*
 * Draws each evoker plushie with the shared ModelIllagerplushiesmoj shape, fetched from the
 * context by its layer key. Only the texture sets it apart.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.entity.EvokerPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EvokerPlushieRenderer extends MobRenderer<EvokerPlushieEntity, ModelIllagerplushiesmoj<EvokerPlushieEntity>> {
	public EvokerPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelIllagerplushiesmoj<>(context.m_174023_(ModelIllagerplushiesmoj.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(EvokerPlushieEntity entity) {
		// The entity is not consulted. The test requires
		// assets/illager_plushies/textures/evoker.png to exist.
		return new ResourceLocation("illager_plushies:textures/evoker.png");
	}
}
