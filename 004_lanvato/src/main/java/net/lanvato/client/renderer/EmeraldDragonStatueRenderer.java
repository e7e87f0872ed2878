/*
 * Renders the emerald dragon statue with the Modelemerald_dragon18 model and one emerald block
 * texture, passing a shadow radius of 0.0 to the base renderer.
 */
package net.lanvato.client.renderer;

import net.lanvato.client.model.Modelemerald_dragon18;
import net.lanvato.entity.EmeraldDragonStatueEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EmeraldDragonStatueRenderer extends MobRenderer<EmeraldDragonStatueEntity, Modelemerald_dragon18<EmeraldDragonStatueEntity>> {
	public EmeraldDragonStatueRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelemerald_dragon18<>(context.m_174023_(Modelemerald_dragon18.LAYER_LOCATION)), 0.0f);
	}

	@Override
	public ResourceLocation m_5478_(EmeraldDragonStatueEntity entity) {
		// Every statue returns this same path, whatever its state.
		return new ResourceLocation("mika_katana_mod:textures/entities/emerald_block.png");
	}
}
