/*
 * GeckoLib model of the manfromthefog entity: the stalker geometry and animations, with its own texture.
 */
package net.mcreator.man.entity.model;

import net.mcreator.man.entity.ManfromthefogEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Uses the same geometry and animation files as ManaggresiveModel, so both men move alike; this
 * model differs only in its texture.
 */
public class ManfromthefogModel extends AnimatedGeoModel<ManfromthefogEntity> {
	@Override
	public ResourceLocation getAnimationFileLocation(ManfromthefogEntity entity) {
		return new ResourceLocation("man", "animations/the_stalker_from_the_fog.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(ManfromthefogEntity entity) {
		return new ResourceLocation("man", "geo/the_stalker_from_the_fog.geo.json");
	}

	/**
	 * ManTest expects 72 vertices on a cut-out type built from this path, and checks the file
	 * exists under assets/man.
	 */
	@Override
	public ResourceLocation getTextureLocation(ManfromthefogEntity entity) {
		return new ResourceLocation("man", "textures/entities/manfromthefog.png");
	}
}
