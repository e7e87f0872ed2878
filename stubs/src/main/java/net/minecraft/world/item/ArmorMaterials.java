// Stand-in for Minecraft's ArmorMaterials: the vanilla armour materials the parts name, with their vanilla values.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public enum ArmorMaterials implements ArmorMaterial {
	LEATHER("leather", 5, new int[] { 1, 2, 3, 1 }, 0.0F),
	CHAIN("chainmail", 15, new int[] { 1, 4, 5, 2 }, 0.0F),
	IRON("iron", 15, new int[] { 2, 5, 6, 2 }, 0.0F),
	DIAMOND("diamond", 33, new int[] { 3, 6, 8, 3 }, 2.0F);

	/** Durability per unit of the material's multiplier, for feet, legs, chest and head. */
	private static final int[] HEALTH_PER_SLOT = { 13, 15, 16, 11 };
	private final String name;
	private final int durabilityMultiplier;
	private final int[] slotProtections;
	private final float toughness;

	ArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, float toughness) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.slotProtections = slotProtections;
		this.toughness = toughness;
	}

	@Override
	public int m_7366_(EquipmentSlot slot) {
		return HEALTH_PER_SLOT[slot.m_20749_()] * durabilityMultiplier;
	}

	@Override
	public int m_7365_(EquipmentSlot slot) {
		return slotProtections[slot.m_20749_()];
	}

	@Override
	public float m_6651_() {
		return toughness;
	}

	@Override
	public String m_6082_() {
		return name;
	}
}
