// Stand-in for Minecraft's ItemInHandRenderer: draws an item held by an entity, as a flat sprite slab on the block atlas.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
	private static final RenderType ITEM_SHEET = RenderType.m_110458_(new ResourceLocation("textures/atlas/blocks.png"));
	private static final ModelPart.Cube SPRITE = new ModelPart.Cube(-8.0F, -8.0F, -0.5F, 16.0F, 16.0F, 1.0F);

	/** Draws the stack centred on the pose, mirrored for a left hand; an empty stack draws nothing. */
	public void renderItem(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (stack.m_41619_())
			return;
		poseStack.m_85836_();
		if (leftHand)
			poseStack.m_85841_(-1.0F, 1.0F, 1.0F);
		SPRITE.compile(poseStack, buffers.m_6299_(ITEM_SHEET), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
	}
}
