// Stand-in for Minecraft's Enchantments: the vanilla enchantments the parts and the helper read.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44977_ = new Enchantment("sharpness");
	public static final Enchantment f_44984_ = new Enchantment("efficiency");
}
