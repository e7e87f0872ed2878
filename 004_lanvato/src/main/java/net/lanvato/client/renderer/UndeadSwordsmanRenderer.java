/*
 * Draws UndeadSwordsmanEntity with the standard humanoid mob renderer and one fixed skin. The body
 * model is built from a humanoid layer with a shadow radius of 0.5. An armour layer adds worn
 * armour through two more humanoid models, one for the inner and one for the outer armour.
 */
package net.lanvato.client.renderer;

import net.lanvato.entity.UndeadSwordsmanEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class UndeadSwordsmanRenderer extends HumanoidMobRenderer<UndeadSwordsmanEntity, HumanoidModel<UndeadSwordsmanEntity>> {
	public UndeadSwordsmanRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(UndeadSwordsmanEntity entity) {
		// Builds a new location per call, and every entity of this type gets the same texture.
		return new ResourceLocation("mika_katana_mod:textures/entities/undead_swordsman.png");
	}
}
