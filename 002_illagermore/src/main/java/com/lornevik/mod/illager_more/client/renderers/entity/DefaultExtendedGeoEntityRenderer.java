package com.lornevik.mod.illager_more.client.renderers.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.lornevik.mod.illager_more.client.models.DefaultGeoModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

/**
 * GeckoLib renderer that also draws the held items on the hand bones and the worn armour on the
 * armour bones, built from three resource names like DefaultGeoEntityRenderer.
 */
public class DefaultExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends ExtendedGeoEntityRenderer<T> {
    /**
     * The stacks held in this frame; getHeldItemForBone hands out these very instances, so
     * subclasses can tell the hands apart with ==.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public DefaultExtendedGeoEntityRenderer(final EntityRendererProvider.Context renderManager, final String geoNames, final String animationNames, final String texturesNames) {
        super(renderManager, new DefaultGeoModel<>(geoNames, animationNames, texturesNames));
    }

    @Override
    public void render(final T animatable, final float entityYaw, final float partialTick, final PoseStack poseStack, final MultiBufferSource bufferSource, final int packedLight) {
        // Read once per frame, before any bone asks for its item.
        this.mainHandItem = animatable.m_21120_(InteractionHand.MAIN_HAND);
        this.offHandItem = animatable.m_21120_(InteractionHand.OFF_HAND);
        super.render(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    protected ItemStack getHeldItemForBone(final String boneName, final T currentEntity) {
        // "bipedHandRight2" is the samurai model's second right hand bone; it carries the main
        // hand item as well.
        return switch (boneName) {
            case "bipedHandLeft" -> this.offHandItem;
            case "bipedHandRight", "bipedHandRight2" -> this.mainHandItem;
            default -> null;
        };
    }

    /**
     * GeckoLib's armour bones, each showing its part of the piece worn in its slot.
     */
    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(final String boneName, final T currentEntity) {
        return switch (boneName) {
            case "armorHead" -> EquipmentSlot.HEAD;
            case "armorBody", "armorRightArm", "armorLeftArm" -> EquipmentSlot.CHEST;
            case "armorRightLeg", "armorLeftLeg" -> EquipmentSlot.LEGS;
            case "armorRightBoot", "armorLeftBoot" -> EquipmentSlot.FEET;
            default -> null;
        };
    }

    @Override
    protected ItemStack getArmorForBone(final String boneName, final T currentEntity) {
        EquipmentSlot slot = this.getEquipmentSlotForArmorBone(boneName, currentEntity);
        return slot == null ? null : currentEntity.m_6844_(slot);
    }

    @Override
    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(final ItemStack boneItem, final String boneName) {
        return boneName.equals("bipedHandLeft") ? ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND : ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
    }

    /**
     * Default item placement: a held item is turned to point forward out of the hand, and a
     * shield is moved onto the forearm, facing out on the off hand.
     */
    @Override
    protected void preRenderItem(final PoseStack stack, final ItemStack item, final String boneName, final T currentEntity, final IBone bone) {
        if (item == this.mainHandItem || item == this.offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            boolean shieldFlag = item.m_41720_() instanceof ShieldItem;
            if (item == this.mainHandItem) {
                if (shieldFlag) {
                    stack.m_85837_(0.0D, 0.125D, -0.25D);
                }
            } else if (shieldFlag) {
                stack.m_85837_(0.0D, 0.125D, 0.25D);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            }
        }
    }
}
