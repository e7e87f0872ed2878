// Stand-in for GeckoLib 3's GeoArmorItem: armour drawn by the geo armour renderer registered for its class, which it hands the armour layer as its model, with that renderer's texture.
package software.bernie.geckolib3.item;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public abstract class GeoArmorItem extends ArmorItem {
	public GeoArmorItem(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builder) {
		super(materialIn, slot, builder);
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		consumer.accept(new IItemRenderProperties() {
			@Override
			public Model getBaseArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
				// This stub ignores the default humanoid model passed in, unlike GeckoLib 3, whose
				// armour renderer first copies that model's pose and state before drawing the
				// armour.
				return GeoArmorRenderer.getRenderer(GeoArmorItem.this.getClass()).setCurrentItem(entityLiving, itemStack, armorSlot);
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return GeoArmorRenderer.getRenderer(getClass()).getTextureLocation((ArmorItem) stack.m_41720_()).toString();
	}
}
