// Stand-in for GeckoLib 3's IGeoRenderer: draws each bone's cubes of a geo model, in the bone's frame, into a vertex consumer.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.RenderUtils;

public interface IGeoRenderer<T> {
	@SuppressWarnings("rawtypes")
	GeoModelProvider getGeoModelProvider();

	ResourceLocation getTextureLocation(T instance);

	default void render(GeoModel model, T animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder,
			int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		for (GeoBone bone : model.topLevelBones)
			renderRecursively(bone, matrixStackIn, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Draws every bone and cube, hidden or not, unlike GeckoLib, which skips bones and cubes
	 * marked hidden.
	 */
	default void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		stack.m_85836_();
		RenderUtils.prepMatrixForBone(stack, bone);
		for (GeoCube cube : bone.childCubes)
			new ModelPart.Cube(cube.origin()[0], cube.origin()[1], cube.origin()[2], cube.size()[0], cube.size()[1], cube.size()[2]).compile(stack, bufferIn, packedLightIn, packedOverlayIn, red,
					green, blue, alpha);
		for (GeoBone child : bone.childBones)
			renderRecursively(child, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		stack.m_85849_();
	}
}
