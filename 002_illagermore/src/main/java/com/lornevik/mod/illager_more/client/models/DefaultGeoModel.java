/*
 * Resolves three names to locations once, at construction, and hands the same ones back from each
 * lookup. DefaultArmorModel reuses it unchanged for armor.
 */
package com.lornevik.mod.illager_more.client.models;

import com.lornevik.mod.illager_more.IllagerAdditions;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model whose geometry, animation and texture are three paths in this mod's namespace,
 * the same for every animatable it draws.
 */
public class DefaultGeoModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    /**
     * These are fixed for the life of the model, and none of the getters rebuild or vary them.
     */
    private final ResourceLocation geoLocation;
    private final ResourceLocation animationLocation;
    private final ResourceLocation textureLocation;

    /**
     * The arguments come in the order geometry, animation, texture, which differs from the getter
     * order below, so callers must keep to this order.
     */
    public DefaultGeoModel(final String geoNames, final String animationNames, final String texturesNames) {
        this.geoLocation = new ResourceLocation(IllagerAdditions.MODID, geoNames);
        this.animationLocation = new ResourceLocation(IllagerAdditions.MODID, animationNames);
        this.textureLocation = new ResourceLocation(IllagerAdditions.MODID, texturesNames);
    }

    @Override
    public ResourceLocation getModelLocation(final T object) {
        return this.geoLocation;
    }

    @Override
    public ResourceLocation getTextureLocation(final T object) {
        return this.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(final T animatable) {
        return this.animationLocation;
    }
}
