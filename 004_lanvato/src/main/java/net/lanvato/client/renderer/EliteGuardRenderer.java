/*
 * Renders the elite guard as a humanoid with an armor layer and an eyes layer. The eyes layer
 * draws a separate mask image through the render type from m_110488_, over the base texture from
 * m_5478_.
 */
package net.lanvato.client.renderer;

import net.lanvato.entity.EliteGuardEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class EliteGuardRenderer extends HumanoidMobRenderer<EliteGuardEntity, HumanoidModel<EliteGuardEntity>> {
	public EliteGuardRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
		// Layers are added in order, so the mask layer is registered after the armor layer. Its
		// m_5708_ builds a new render type from the mask path on each call.
		m_115326_(new EyesLayer<EliteGuardEntity, HumanoidModel<EliteGuardEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType.m_110488_(new ResourceLocation("mika_katana_mod:textures/entities/18eliteguardmask.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(EliteGuardEntity entity) {
		// Base skin shared by every elite guard; the mask image is kept separate and supplied only
		// by the eyes layer above.
		return new ResourceLocation("mika_katana_mod:textures/entities/18eliteguard.png");
	}
}
