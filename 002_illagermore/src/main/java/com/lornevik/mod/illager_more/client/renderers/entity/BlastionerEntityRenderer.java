package com.lornevik.mod.illager_more.client.renderers.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.lornevik.mod.illager_more.IllagerAdditions;
import com.lornevik.mod.illager_more.entities.BlastionerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Draws the blastioner, then its beam: one glowing segment per block of the synced beam length,
 * straight ahead along the body's facing, where the beam goal puts its hit boxes.
 */
public class BlastionerEntityRenderer<T extends BlastionerEntity> extends DefaultGeoEntityRenderer<T> {
    private static final ResourceLocation BEAM_GEO = new ResourceLocation(IllagerAdditions.MODID, "geo/blastioner_beam.geo.json");

    public BlastionerEntityRenderer(final EntityRendererProvider.Context renderManager, final String geoNames, final String animationNames, final String texturesNames) {
        super(renderManager, geoNames, animationNames, texturesNames);
    }

    @Override
    public void render(final T animatable, final float entityYaw, final float partialTick, final PoseStack poseStack, final MultiBufferSource bufferSource, final int packedLight) {
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        int beamLength = animatable.getBeamWeight();
        if (beamLength > 0) {
            GeoModel beam = this.getGeoModelProvider().getModel(BEAM_GEO);
            RenderType beamType = RenderType.m_110488_(this.getTextureLocation(animatable));
            poseStack.m_85836_();
            // Facing the body's yaw, segment i is centred 2.25 + i blocks ahead, like the
            // goal's hit box for that step.
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-animatable.f_20883_));
            poseStack.m_85837_(0.0D, 0.0D, 1.25D);
            for (int i = 0; i < beamLength; i++) {
                poseStack.m_85837_(0.0D, 0.0D, 1.0D);
                this.render(beam, animatable, partialTick, beamType, poseStack, bufferSource, bufferSource.m_6299_(beamType), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
            poseStack.m_85849_();
        }
    }
}
