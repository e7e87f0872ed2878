/*
 * Draws StrongestCreature1Entity through the mob renderer using the Modelkaido_dragon18 model
 * built from its layer. It passes a shadow radius of 2, four times the 0.5 of the humanoid
 * renderers, and has no extra layers.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelkaido_dragon18;
import net.lanvato.entity.StrongestCreature1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StrongestCreature1Renderer extends MobRenderer<StrongestCreature1Entity, Modelkaido_dragon18<StrongestCreature1Entity>> {
	public StrongestCreature1Renderer(EntityRendererProvider.Context context) {
		super(context, new Modelkaido_dragon18<>(context.m_174023_(Modelkaido_dragon18.LAYER_LOCATION)), 2f);
	}

	@Override
	public ResourceLocation m_5478_(StrongestCreature1Entity entity) {
		// Builds a fresh location each call, the same texture for every entity.
		return new ResourceLocation("mika_katana_mod:textures/entities/strongest_creature_1.png");
	}
}
