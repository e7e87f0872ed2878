/*
 * Renders the bathing girl mob with the Modelslimmodel geometry baked from its LAYER_LOCATION and
 * a single fixed texture, passing a shadow radius of 0.5.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelslimmodel;
import net.lanvato.entity.BathingGirlEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BathingGirlRenderer extends MobRenderer<BathingGirlEntity, Modelslimmodel<BathingGirlEntity>> {
	public BathingGirlRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelslimmodel<>(context.m_174023_(Modelslimmodel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(BathingGirlEntity entity) {
		// Returns one path for every entity; the argument is not read.
		return new ResourceLocation("mika_katana_mod:textures/entities/bathing_girl1.png");
	}
}
