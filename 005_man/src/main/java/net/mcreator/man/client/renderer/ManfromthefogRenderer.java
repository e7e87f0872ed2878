/*
 * Draws the manfromthefog entity with its GeckoLib model, then the stalker glow over it.
 */
package net.mcreator.man.client.renderer;

import net.mcreator.man.entity.ManfromthefogEntity;
import net.mcreator.man.entity.layer.ManfromthefogLayer;
import net.mcreator.man.entity.model.ManfromthefogModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ManfromthefogRenderer extends GeoEntityRenderer<ManfromthefogEntity> {
	@SuppressWarnings("unchecked")
	public ManfromthefogRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ManfromthefogModel());
		this.addLayer(new ManfromthefogLayer(this));
		this.f_114477_ = 0.5f;
	}
}
