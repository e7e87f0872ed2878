// Stand-in for Forge's ForgeHooksClient: the armour layer asks the worn item for its armour model and texture.
package net.minecraftforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ForgeHooksClient {
	public static Model getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?> _default) {
		return itemStack.m_41720_().getRenderPropertiesInternal() instanceof IItemRenderProperties properties
				? properties.getBaseArmorModel(entityLiving, itemStack, slot, _default)
				: _default;
	}

	public static String getArmorTexture(Entity entity, ItemStack armor, String _default, EquipmentSlot slot, String type) {
		String result = armor.m_41720_().getArmorTexture(armor, entity, slot, type);
		return result != null ? result : _default;
	}
}
