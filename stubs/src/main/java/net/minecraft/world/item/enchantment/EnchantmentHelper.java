// Stand-in for Minecraft's EnchantmentHelper: reads and writes the enchantments a stack holds.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/** Replaces the stack's enchantments by the given ones; levels of 0 or less are left out. */
	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		stack.enchantments.clear();
		enchantments.forEach((enchantment, level) -> {
			if (level > 0)
				stack.enchantments.put(enchantment, level);
		});
	}

	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.m_41619_() ? 0 : stack.enchantments.getOrDefault(enchantment, 0);
	}

	/** The efficiency level of the main-hand item. */
	public static int m_44926_(LivingEntity entity) {
		return m_44843_(Enchantments.f_44984_, entity.m_21205_());
	}
}
