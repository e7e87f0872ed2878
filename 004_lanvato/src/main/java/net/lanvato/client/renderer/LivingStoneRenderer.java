/*
 * Renders the living stone mob with the Modelliving_stone18 model and a cobblestone texture,
 * passing a shadow radius of 3.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelliving_stone18;
import net.lanvato.entity.LivingStoneEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LivingStoneRenderer extends MobRenderer<LivingStoneEntity, Modelliving_stone18<LivingStoneEntity>> {
	public LivingStoneRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelliving_stone18<>(context.m_174023_(Modelliving_stone18.LAYER_LOCATION)), 3f);
	}

	@Override
	public ResourceLocation m_5478_(LivingStoneEntity entity) {
		// Every living stone shares this one texture path.
		return new ResourceLocation("mika_katana_mod:textures/entities/cobblestone.png");
	}
}
