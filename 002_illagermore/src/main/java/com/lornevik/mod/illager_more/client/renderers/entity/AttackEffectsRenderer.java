package com.lornevik.mod.illager_more.client.renderers.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Draws the sweep of an attack effect. Every effect shares one sweep geometry; the animation
 * picks the sweep's shape by the effect's type, and the synced values set its size and roll.
 */
public class AttackEffectsRenderer<T extends AttackEffects> extends DefaultEntityRenderer<T> {
    private static final String SWEEP_GEO = "geo/sweep_attack.geo.json";

    public AttackEffectsRenderer(final EntityRendererProvider.Context renderManager, final String animationNames, final String texturesNames) {
        super(renderManager, SWEEP_GEO, animationNames, texturesNames);
    }

    @Override
    public void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        // The roll turns the sweep about its facing axis, then size stretches it across and
        // thickness stretches it up, so the roll tilts an already sized sweep.
        poseStack.m_85845_(Vector3f.f_122223_.m_122240_(animatable.getZRot()));
        poseStack.m_85841_(animatable.getSize(), animatable.getThickness(), animatable.getSize());
        super.render(model, animatable, partialTick, type, poseStack, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
