// Stand-in for Minecraft's DefaultAttributes with Forge's additions: each living type's attribute supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.f_20532_, Player.m_36340_().m_22265_(),
			EntityType.f_20493_, Vindicator.m_34132_().m_22265_(), EntityType.f_20568_, Evoker.m_32657_().m_22265_(),
			EntityType.f_20513_, Pillager.m_33307_().m_22265_(), EntityType.f_20565_, EnderDragon.m_31167_().m_22265_()));

	/**
	 * An unknown type throws here, unlike Minecraft, which returns null there and has suppliers
	 * for every vanilla living type, not only these five.
	 */
	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for " + type);
		return supplier;
	}

	public static boolean m_22301_(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	/** Forge's merge of the suppliers put during EntityAttributeCreationEvent. */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		if (SUPPLIERS.putIfAbsent(type, supplier) != null)
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
	}
}
