// Stand-in for GeckoLib 3's ExtendedGeoEntityRenderer: a geo entity renderer that also draws, at each bone, the item the subclass says that bone holds, and at each armour bone the matching part of the worn geo armour.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.util.RenderUtils;

public abstract class ExtendedGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends GeoEntityRenderer<T> {
	protected T currentEntityBeingRendered;
	protected MultiBufferSource rtb;
	private float partialTicks;

	protected ExtendedGeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager, modelProvider);
	}

	@Override
	public void render(T entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
		this.currentEntityBeingRendered = entity;
		this.rtb = bufferIn;
		this.partialTicks = partialTicks;
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}

	/**
	 * Draws, in the bone's frame and before the bone itself, the worn geo armour's part of the same name on an armour bone, or
	 * else the bone's held item at the bone's pivot.
	 */
	@Override
	public void renderRecursively(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		if (isArmorBone(bone))
			renderArmorForBone(bone, stack, packedLightIn);
		else
			renderItemForBone(bone, stack, packedLightIn);
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	private void renderItemForBone(GeoBone bone, PoseStack stack, int packedLightIn) {
		ItemStack boneItem = getHeldItemForBone(bone.getName(), currentEntityBeingRendered);
		if (boneItem != null) {
			stack.m_85836_();
			RenderUtils.prepMatrixForBone(stack, bone);
			stack.m_85837_(bone.pivot[0] / 16.0F, bone.pivot[1] / 16.0F, bone.pivot[2] / 16.0F);
			preRenderItem(stack, boneItem, bone.getName(), currentEntityBeingRendered, bone);
			Minecraft.m_91087_().m_91292_().renderItem(currentEntityBeingRendered, boneItem, getCameraTransformForItemAtBone(boneItem, bone.getName()), false, stack, rtb, packedLightIn);
			stack.m_85849_();
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void renderArmorForBone(GeoBone bone, PoseStack stack, int packedLightIn) {
		ItemStack armor = getArmorForBone(bone.getName(), currentEntityBeingRendered);
		EquipmentSlot slot = getEquipmentSlotForArmorBone(bone.getName(), currentEntityBeingRendered);
		if (armor == null || slot == null || !(armor.m_41720_() instanceof GeoArmorItem item))
			return;
		GeoArmorRenderer armorRenderer = GeoArmorRenderer.getRenderer(item.getClass()).setCurrentItem(currentEntityBeingRendered, armor, slot).showOnly(bone.getName());
		stack.m_85836_();
		RenderUtils.prepMatrixForBone(stack, bone);
		armorRenderer.render(partialTicks, stack, rtb.m_6299_(RenderType.m_110431_(armorRenderer.getTextureLocation(item))), packedLightIn);
		stack.m_85849_();
	}

	protected boolean isArmorBone(GeoBone bone) {
		return bone.getName().startsWith("armor");
	}

	/** The armour worn on the named armour bone, or null when none is. */
	protected ItemStack getArmorForBone(String boneName, T currentEntity) {
		return null;
	}

	protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, T currentEntity) {
		return null;
	}

	/** The item the named bone holds, or null when it holds none. */
	protected abstract ItemStack getHeldItemForBone(String boneName, T currentEntity);

	protected abstract ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName);

	protected abstract void preRenderItem(PoseStack matrixStack, ItemStack item, String boneName, T currentEntity, IBone bone);
}
