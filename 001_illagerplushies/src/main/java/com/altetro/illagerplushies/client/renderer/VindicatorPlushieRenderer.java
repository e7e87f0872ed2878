/*
 * Draws each vindicator plushie with the shared ModelIllagerplushiesmoj shape, obtained from the
 * context by its layer key, and a fixed texture.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.entity.VindicatorPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VindicatorPlushieRenderer extends MobRenderer<VindicatorPlushieEntity, ModelIllagerplushiesmoj<VindicatorPlushieEntity>> {
	public VindicatorPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelIllagerplushiesmoj<>(context.m_174023_(ModelIllagerplushiesmoj.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(VindicatorPlushieEntity entity) {
		// The entity argument is unused. The test requires
		// assets/illager_plushies/textures/vindicator.png on the classpath.
		return new ResourceLocation("illager_plushies:textures/vindicator.png");
	}
}
