/*
 * Draws StrongestCreature2Entity through the mob renderer with the Modelstrongestcreature18 model
 * built from its layer and a shadow radius of 1.3. It adds no layers and leaves posing to the mob
 * renderer.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelstrongestcreature18;
import net.lanvato.entity.StrongestCreature2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StrongestCreature2Renderer extends MobRenderer<StrongestCreature2Entity, Modelstrongestcreature18<StrongestCreature2Entity>> {
	public StrongestCreature2Renderer(EntityRendererProvider.Context context) {
		super(context, new Modelstrongestcreature18<>(context.m_174023_(Modelstrongestcreature18.LAYER_LOCATION)), 1.3f);
	}

	@Override
	public ResourceLocation m_5478_(StrongestCreature2Entity entity) {
		// Each call returns a newly built location, so all entities of this type share the same
		// texture.
		return new ResourceLocation("mika_katana_mod:textures/entities/strongest_creature_2.png");
	}
}
