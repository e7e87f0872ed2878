/*
 * Draws the managgresive entity with its GeckoLib model, then the stalker glow over it.
 */
package net.mcreator.man.client.renderer;

import net.mcreator.man.entity.ManaggresiveEntity;
import net.mcreator.man.entity.layer.ManaggresiveLayer;
import net.mcreator.man.entity.model.ManaggresiveModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ManaggresiveRenderer extends GeoEntityRenderer<ManaggresiveEntity> {
	@SuppressWarnings("unchecked")
	public ManaggresiveRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ManaggresiveModel());
		this.addLayer(new ManaggresiveLayer(this));
		this.f_114477_ = 0.5f;
	}
}
