/*
 * Draws a second pass of the stalker geometry with the stalker_glow texture over an entity already
 * drawn by a GeckoLib renderer. The renderer handed to the constructor supplies the model lookup
 * and the draw call used in render, once per frame.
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
public class ManaggresiveLayer extends GeoLayerRenderer {
	/**
	 * This layer and ManfromthefogLayer point at the same texture and geometry, so both entity
	 * types get an identical overlay.
	 */
	private static final ResourceLocation LAYER = new ResourceLocation("man", "textures/entities/stalker_glow.png");
	private static final ResourceLocation MODEL = new ResourceLocation("man", "geo/the_stalker_from_the_fog.geo.json");

	/**
	 * The superclass keeps the renderer; getRenderer() and getEntityModel() in render read it
	 * back, so it must not be null.
	 */
	public ManaggresiveLayer(IGeoRenderer<?> entityRendererIn) {
		super(entityRendererIn);
	}

	@Override
	public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, Entity entityLivingBaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// The render type is rebuilt from LAYER on every call rather than cached in a field.
		RenderType glow = RenderType.m_110488_(LAYER);
		matrixStackIn.m_85836_();
		matrixStackIn.m_85841_(1, 1, 1);
		matrixStackIn.m_85837_(0.0D, 0.0D, 0.0D);
		// The model is fetched by MODEL, not taken from the entity, and drawn into the buffer
		// obtained for the same render type, with the incoming light and red, green, blue and
		// alpha all at 1, so the texture's colours are not scaled.
		getRenderer().render(getEntityModel().getModel(MODEL), entityLivingBaseIn, partialTicks, glow, matrixStackIn, bufferIn, bufferIn.m_6299_(glow), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		matrixStackIn.m_85849_();
	}
}
