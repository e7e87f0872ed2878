/*
 * Renders any Mob that also implements IAnimatable through GeckoLib's GeoEntityRenderer, building
 * the model from three resource name strings handed to DefaultGeoModel.
 */
package com.lornevik.mod.illager_more.client.renderers.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lornevik.mod.illager_more.client.models.DefaultGeoModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DefaultGeoEntityRenderer<T extends Mob & IAnimatable> extends GeoEntityRenderer<T> {

    public DefaultGeoEntityRenderer(final EntityRendererProvider.Context renderManager, final String geoNames, final String animationNames, final String texturesNames) {
        // Each renderer instance builds its own DefaultGeoModel from the three names, passed on in
        // the order they were received.
        super(renderManager, new DefaultGeoModel<>(geoNames, animationNames, texturesNames));
    }

    @Override
    public void render(final T animatable, final float entityYaw, final float partialTick, final PoseStack poseStack, final MultiBufferSource bufferSource, final int packedLight) {
        // Delegates unchanged to GeoEntityRenderer, so this override adds no behaviour of its own.
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
