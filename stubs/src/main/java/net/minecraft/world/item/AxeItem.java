// Stand-in for Minecraft's AxeItem: a tiered weapon that disables shields; in the main hand it adds its damage plus the
// tier's bonus to the holder's attack damage.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AxeItem extends TieredItem {
	private final float attackDamage;

	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
		super(tier, properties);
		this.attackDamage = attackDamage + tier.m_6631_();
	}

	@Override
	public Map<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		if (slot != EquipmentSlot.MAINHAND)
			return Map.of();
		return Map.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", attackDamage, AttributeModifier.Operation.ADDITION));
	}
}
