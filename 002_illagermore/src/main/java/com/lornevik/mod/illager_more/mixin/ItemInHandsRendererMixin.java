/*
 * Before ItemInHandRenderer.renderItem runs, applies two rotations to the pose stack for a
 * first-person right-hand item. This happens when that stack is the entity's m_21211_ stack, its
 * IModItem reports PARRY, and m_8105_ minus m_21212_ is at least 5, matching the test in
 * HumanoidModelMixin.
 */
package com.lornevik.mod.illager_more.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.lornevik.mod.illager_more.init.ModUseAnims;
import com.lornevik.mod.illager_more.interfaces.IModItem;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandsRendererMixin {

	@Inject(method = "renderItem", at = @At("HEAD"))
	private void setupRot(LivingEntity entity, ItemStack itemStack, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int light, CallbackInfo ci) {
		if(transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND){
			// The == test compares stack identity, so an equal but separate stack does not match.
			if(entity.m_21211_() == itemStack && (itemStack.m_41720_() instanceof IModItem modItem && modItem.getUsingAnimation(itemStack) == ModUseAnims.PARRY) &&
			itemStack.m_41720_().m_8105_(entity.m_21211_()) - entity.m_21212_() >= 5){
				poseStack.m_85845_(Quaternion.f_80118_);
				// HEAD injection puts both rotations onto the pose stack ahead of renderItem's own
				// work; read as radians, the angles are -90, 80 and 90 degrees.
				poseStack.m_85845_(Quaternion.m_175228_(-1.5707964F, 1.3962634F, 1.5707964F));
			}
		}
	}
}
