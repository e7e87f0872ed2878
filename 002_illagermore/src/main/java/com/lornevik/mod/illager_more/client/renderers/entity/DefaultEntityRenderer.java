package com.lornevik.mod.illager_more.client.renderers.entity;

import com.lornevik.mod.illager_more.client.models.DefaultGeoModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * GeckoLib renderer for animated entities that are not mobs (projectiles, marks, beams and
 * effects), built from three resource names like DefaultGeoEntityRenderer.
 */
public class DefaultEntityRenderer<T extends Entity & IAnimatable> extends GeoProjectilesRenderer<T> {

    public DefaultEntityRenderer(final EntityRendererProvider.Context renderManager, final String geoNames, final String animationNames, final String texturesNames) {
        super(renderManager, new DefaultGeoModel<>(geoNames, animationNames, texturesNames));
    }
}
