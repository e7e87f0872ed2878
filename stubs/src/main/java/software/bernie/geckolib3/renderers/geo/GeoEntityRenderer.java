// Stand-in for GeckoLib 3's GeoEntityRenderer: animates the entity's controllers, draws its geo model with its texture, then its layers.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
	protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
	private final AnimatedGeoModel<T> modelProvider;

	protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager);
		this.modelProvider = modelProvider;
	}

	public final boolean addLayer(GeoLayerRenderer<T> layer) {
		return layerRenderers.add(layer);
	}

	@Override
	public AnimatedGeoModel<T> getGeoModelProvider() {
		return modelProvider;
	}

	@Override
	public ResourceLocation getTextureLocation(T instance) {
		return modelProvider.getTextureLocation(instance);
	}

	@Override
	public ResourceLocation m_5478_(T instance) {
		return getTextureLocation(instance);
	}

	/**
	 * Never calls the base entity renderer, so no name tag shows, unlike GeckoLib, whose render
	 * ends with that call.
	 */
	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
		render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}

	public void render(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
		float limbSwingAmount = Math.min(entity.f_20924_, 1.0F);
		float ageInTicks = entity.f_19797_ + partialTicks;
		boolean isMoving = !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F);
		// Applies no body-yaw turn and no hurt overlay, unlike GeckoLib, which turns the model by
		// the body's yaw and tints it red when hurt.
		stack.m_85836_();
		GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
		modelProvider.setLivingAnimations(entity, entity.m_20148_().hashCode(), new AnimationEvent<>(entity, 0, limbSwingAmount, partialTicks, isMoving, List.of()));
		RenderType renderType = RenderType.m_110458_(getTextureLocation(entity));
		render(model, entity, partialTicks, renderType, stack, bufferIn, bufferIn.m_6299_(renderType), packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		for (GeoLayerRenderer<T> layer : layerRenderers)
			layer.render(stack, bufferIn, packedLightIn, entity, 0, limbSwingAmount, partialTicks, ageInTicks, 0, 0);
		stack.m_85849_();
	}
}
