/*
 * Draws every alchemist plushie with the Modelalchemistmojmap shape, built from the parts its
 * context bakes under that model's LAYER_LOCATION, and one fixed texture.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.Modelalchemistmojmap;
import com.altetro.illagerplushies.entity.AlchemistPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AlchemistPlushieRenderer extends MobRenderer<AlchemistPlushieEntity, Modelalchemistmojmap<AlchemistPlushieEntity>> {
	public AlchemistPlushieRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelalchemistmojmap<>(context.m_174023_(Modelalchemistmojmap.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(AlchemistPlushieEntity entity) {
		// The test resolves this to assets/illager_plushies/textures/alchemist.png on the
		// classpath, so the file must sit there.
		return new ResourceLocation("illager_plushies:textures/alchemist.png");
	}
}
