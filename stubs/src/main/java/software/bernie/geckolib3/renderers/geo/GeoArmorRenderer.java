// Stand-in for GeckoLib 3's GeoArmorRenderer: one renderer per armour item class, the model the armour layer draws; draws the armour bones of the worn piece's slot and animates the item with its wearer, stack and slot as extra data.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.util.RenderUtils;

public abstract class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends Model implements IGeoRenderer<T> {
	@SuppressWarnings("rawtypes")
	private static final Map<Class<? extends ArmorItem>, Supplier<GeoArmorRenderer>> CONSTRUCTORS = new ConcurrentHashMap<>();
	private static final Map<EquipmentSlot, List<String>> SLOT_BONES = Map.of(EquipmentSlot.HEAD, List.of("armorHead"), EquipmentSlot.CHEST,
			List.of("armorBody", "armorRightArm", "armorLeftArm"), EquipmentSlot.LEGS, List.of("armorRightLeg", "armorLeftLeg"), EquipmentSlot.FEET,
			List.of("armorRightBoot", "armorLeftBoot"));
	private final AnimatedGeoModel<T> modelProvider;
	protected T currentArmorItem;
	protected LivingEntity entityLiving;
	protected ItemStack itemStack;
	protected EquipmentSlot armorSlot;
	private Collection<String> shownBones = List.of();

	protected GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
		super(RenderType::m_110431_);
		this.modelProvider = modelProvider;
	}

	/** A later registration for the same class replaces the earlier one. */
	@SuppressWarnings("rawtypes")
	public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, Supplier<GeoArmorRenderer> instance) {
		CONSTRUCTORS.put(itemClass, instance);
	}

	@SuppressWarnings("rawtypes")
	public static GeoArmorRenderer getRenderer(Class<? extends ArmorItem> item) {
		Supplier<GeoArmorRenderer> constructor = CONSTRUCTORS.get(item);
		if (constructor == null)
			throw new IllegalArgumentException("No armour renderer registered for " + item.getName());
		return constructor.get();
	}

	@SuppressWarnings("unchecked")
	public GeoArmorRenderer<T> setCurrentItem(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot) {
		this.entityLiving = entityLiving;
		this.itemStack = itemStack;
		this.armorSlot = armorSlot;
		this.currentArmorItem = (T) itemStack.m_41720_();
		this.shownBones = SLOT_BONES.get(armorSlot);
		return this;
	}

	/** Shows only the named bone of the current slot, as an extended geo entity renderer does for each of its armour bones. */
	GeoArmorRenderer<T> showOnly(String boneName) {
		shownBones = SLOT_BONES.get(armorSlot).contains(boneName) ? List.of(boneName) : List.of();
		return this;
	}

	@Override
	public AnimatedGeoModel<T> getGeoModelProvider() {
		return modelProvider;
	}

	@Override
	public ResourceLocation getTextureLocation(T instance) {
		return modelProvider.getTextureLocation(instance);
	}

	/** One animation state per slot of each wearer. */
	public Integer getUniqueID(T animatable) {
		return Objects.hash(armorSlot, entityLiving.m_20148_());
	}

	/** Drawn by the armour layer in the humanoid model's frame (upside down, from the model's top), turned back into the geo model's. */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		poseStack.m_85837_(0.0D, 24.0F / 16.0F, 0.0D);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		render(0.0F, poseStack, buffer, packedLight);
		poseStack.m_85849_();
	}

	public void render(float partialTicks, PoseStack stack, VertexConsumer bufferIn, int packedLightIn) {
		GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(currentArmorItem));
		modelProvider.setLivingAnimations(currentArmorItem, getUniqueID(currentArmorItem),
				new AnimationEvent<>(currentArmorItem, 0, 0, partialTicks, false, List.of(entityLiving, itemStack, armorSlot)));
		for (GeoBone bone : model.topLevelBones)
			renderSlotBones(bone, stack, bufferIn, packedLightIn);
	}

	/** Draws the shown bones of the current slot found under this bone, in their parents' frames. */
	private void renderSlotBones(GeoBone bone, PoseStack stack, VertexConsumer bufferIn, int packedLightIn) {
		if (shownBones.contains(bone.getName())) {
			renderRecursively(bone, stack, bufferIn, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
			return;
		}
		stack.m_85836_();
		RenderUtils.prepMatrixForBone(stack, bone);
		for (GeoBone child : bone.childBones)
			renderSlotBones(child, stack, bufferIn, packedLightIn);
		stack.m_85849_();
	}
}
