// Stand-in for Minecraft's Attributes: the vanilla attributes the parts use, registered under their vanilla names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these eight attributes are defined in this stub; the game's class also has others, such as
 * attack speed, luck and flying speed, and marks several as synced to clients.
 */
public class Attributes {
	public static final Attribute f_22276_ = m_22090_("generic.max_health", new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D));
	public static final Attribute f_22277_ = m_22090_("generic.follow_range", new RangedAttribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D));
	public static final Attribute f_22278_ = m_22090_("generic.knockback_resistance", new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D));
	public static final Attribute f_22279_ = m_22090_("generic.movement_speed", new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D));
	public static final Attribute f_22281_ = m_22090_("generic.attack_damage", new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D));
	public static final Attribute f_22282_ = m_22090_("generic.attack_knockback", new RangedAttribute("attribute.name.generic.attack_knockback", 0.0D, 0.0D, 5.0D));
	public static final Attribute f_22284_ = m_22090_("generic.armor", new RangedAttribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D));
	public static final Attribute f_22285_ = m_22090_("generic.armor_toughness", new RangedAttribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D));

	private static Attribute m_22090_(String id, Attribute attribute) {
		attribute.setRegistryName(new ResourceLocation(id));
		ForgeRegistries.ATTRIBUTES.register(attribute);
		return attribute;
	}
}
