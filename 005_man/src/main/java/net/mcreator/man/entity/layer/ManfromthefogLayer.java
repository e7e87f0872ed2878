/*
 * Draws a second pass of the stalker geometry with the stalker_glow texture over an entity that a
 * GeckoLib renderer has already drawn. The renderer passed to the constructor provides both the
 * model lookup and the draw call that render uses on each frame.
 */
package net.mcreator.man.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@SuppressWarnings("rawtypes")
public class ManfromthefogLayer extends GeoLayerRenderer {
	/**
	 * This class matches ManaggresiveLayer field for field, so a change to either texture or model
	 * path here does not reach the other type.
	 */
	private static final ResourceLocation LAYER = new ResourceLocation("man", "textures/entities/stalker_glow.png");
	private static final ResourceLocation MODEL = new ResourceLocation("man", "geo/the_stalker_from_the_fog.geo.json");

	/**
	 * getRenderer() and getEntityModel() in render both depend on the renderer stored by this
	 * super call.
	 */
	public ManfromthefogLayer(IGeoRenderer<?> entityRendererIn) {
		super(entityRendererIn);
	}

	@Override
	public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, Entity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// A fresh render type is made from LAYER each frame; nothing is kept between calls.
		RenderType glow = RenderType.m_110488_(LAYER);
		matrixStackIn.m_85836_();
		matrixStackIn.m_85841_(1, 1, 1);
		matrixStackIn.m_85837_(0.0D, 0.0D, 0.0D);
		// Geometry comes from MODEL regardless of the entity. The tint arguments red, green, blue
		// and alpha are all 1, and the packed light passes through unchanged, so the overlay shows
		// the texture as stored.
		getRenderer().render(getEntityModel().getModel(MODEL), entityLivingBaseIn, partialTicks, glow, matrixStackIn, bufferIn, bufferIn.m_6299_(glow), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		matrixStackIn.m_85849_();
	}
}
