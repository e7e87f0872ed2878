/*
 * Draws each nameless sorcerer plushie with the big-headed Modelnormalhead64mojmap shape, baked
 * from that model's LAYER_LOCATION, and one texture.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.Modelnormalhead64mojmap;
import com.altetro.illagerplushies.entity.NamelessSorcererPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NamelessSorcererPlushieRenderer extends MobRenderer<NamelessSorcererPlushieEntity, Modelnormalhead64mojmap<NamelessSorcererPlushieEntity>> {
	public NamelessSorcererPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelnormalhead64mojmap<>(context.m_174023_(Modelnormalhead64mojmap.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(NamelessSorcererPlushieEntity entity) {
		// Every entity gets this one texture. The test looks for it at
		// assets/illager_plushies/textures/nameless_sorcerer.png, so a texture laid out for the
		// (0, 16) body offset belongs there.
		return new ResourceLocation("illager_plushies:textures/nameless_sorcerer.png");
	}
}
