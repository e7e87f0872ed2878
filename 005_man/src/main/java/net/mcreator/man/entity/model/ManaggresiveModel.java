/*
 * GeckoLib model of the managgresive entity: the stalker geometry and animations, with its own texture.
 */
package net.mcreator.man.entity.model;

import net.mcreator.man.entity.ManaggresiveEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shares both JSON files with ManfromthefogModel, so editing either file changes both men; only
 * the texture differs between them.
 */
public class ManaggresiveModel extends AnimatedGeoModel<ManaggresiveEntity> {
	@Override
	public ResourceLocation getAnimationFileLocation(ManaggresiveEntity entity) {
		return new ResourceLocation("man", "animations/the_stalker_from_the_fog.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(ManaggresiveEntity entity) {
		return new ResourceLocation("man", "geo/the_stalker_from_the_fog.geo.json");
	}

	/**
	 * ManTest looks up a cut-out render type built from this exact path and expects 72 vertices on
	 * it, so the path must match the entity's registry name.
	 */
	@Override
	public ResourceLocation getTextureLocation(ManaggresiveEntity entity) {
		return new ResourceLocation("man", "textures/entities/managgresive.png");
	}
}
