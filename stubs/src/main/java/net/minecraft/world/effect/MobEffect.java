// Stand-in for Minecraft's MobEffect: a registered effect with its category and colour; some change attributes while
// they last, and an effect may do something on the ticks isDurationEffectTick picks.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
	private final Map<Attribute, Modifier> attributeModifiers = new LinkedHashMap<>();
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/** The translation key, from the registry name. */
	public String m_19481_() {
		return "effect." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
	}

	/** What the effect does on a tick that isDurationEffectTick picks; the vanilla effects the parts use do nothing here. */
	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new Modifier(UUID.fromString(uuid), amount, operation));
		return this;
	}

	/** While the effect lasts, each of its modifiers is on the entity, scaled by the amplifier. */
	public void m_6385_(LivingEntity entity, int amplifier) {
		attributeModifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = entity.m_21051_(attribute);
			if (instance != null) {
				instance.m_22130_(modifier.at(this, amplifier));
				instance.m_22118_(modifier.at(this, amplifier));
			}
		});
	}

	public void m_6386_(LivingEntity entity, int amplifier) {
		attributeModifiers.forEach((attribute, modifier) -> {
			AttributeInstance instance = entity.m_21051_(attribute);
			if (instance != null)
				instance.m_22130_(modifier.at(this, amplifier));
		});
	}

	private record Modifier(UUID id, double amount, AttributeModifier.Operation operation) {
		AttributeModifier at(MobEffect effect, int amplifier) {
			return new AttributeModifier(id, effect + " " + amplifier, amount * (amplifier + 1), operation);
		}
	}

	@Override
	public String toString() {
		return "MobEffect[" + getRegistryName() + "]";
	}
}
