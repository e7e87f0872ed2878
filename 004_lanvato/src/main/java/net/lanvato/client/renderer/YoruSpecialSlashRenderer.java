/*
 * Draws YoruSpecialSlashEntity through the mob renderer with the same Modelairslice18 model the
 * air slash renderers use and a shadow radius of 0. Unlike those renderers, it applies no yaw or
 * pitch turns of its own.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelairslice18;
import net.lanvato.entity.YoruSpecialSlashEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class YoruSpecialSlashRenderer extends MobRenderer<YoruSpecialSlashEntity, Modelairslice18<YoruSpecialSlashEntity>> {
	public YoruSpecialSlashRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelairslice18<>(context.m_174023_(Modelairslice18.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(YoruSpecialSlashEntity entity) {
		// Returns a newly built location each call, the same texture for every entity.
		return new ResourceLocation("mika_katana_mod:textures/entities/yoru_special_slash.png");
	}
}
