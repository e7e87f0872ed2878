/*
 * Draws every enchanter plushie with the shared ModelIllagerplushiesmoj shape, whose baked parts
 * come from the context by that model's key, and its own texture.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.entity.EnchanterPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EnchanterPlushieRenderer extends MobRenderer<EnchanterPlushieEntity, ModelIllagerplushiesmoj<EnchanterPlushieEntity>> {
	public EnchanterPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelIllagerplushiesmoj<>(context.m_174023_(ModelIllagerplushiesmoj.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(EnchanterPlushieEntity entity) {
		// The test expects this file at assets/illager_plushies/textures/enchanter.png and a draw
		// under this texture's render type.
		return new ResourceLocation("illager_plushies:textures/enchanter.png");
	}
}
