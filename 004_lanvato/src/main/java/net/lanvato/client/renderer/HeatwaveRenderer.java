/*
 * Renders the heatwave mob with Modelheatwave18 and a shadow radius of 1. An added eyes layer
 * draws the base texture a second time through the render type from m_110488_.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelheatwave18;
import net.lanvato.entity.HeatwaveEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class HeatwaveRenderer extends MobRenderer<HeatwaveEntity, Modelheatwave18<HeatwaveEntity>> {
	public HeatwaveRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelheatwave18<>(context.m_174023_(Modelheatwave18.LAYER_LOCATION)), 1f);
		// The eyes layer and m_5478_ name the same image path. If only one of them is edited, the
		// overlay and the base no longer match.
		m_115326_(new EyesLayer<HeatwaveEntity, Modelheatwave18<HeatwaveEntity>>(this) {
			@Override
			public RenderType m_5708_() {
				return RenderType
						.m_110488_(new ResourceLocation("mika_katana_mod:textures/entities/photo-1553949345-eb786bb3f7ba.png"));
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(HeatwaveEntity entity) {
		// Base texture for every heatwave entity; the eyes layer repeats this path.
		return new ResourceLocation("mika_katana_mod:textures/entities/photo-1553949345-eb786bb3f7ba.png");
	}
}
