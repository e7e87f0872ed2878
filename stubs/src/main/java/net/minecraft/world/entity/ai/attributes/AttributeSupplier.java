// Stand-in for Minecraft's AttributeSupplier: the attributes a type of entity has, with their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> instances;

	AttributeSupplier(Map<Attribute, Double> instances) {
		this.instances = Map.copyOf(instances);
	}

	public AttributeInstance m_22250_(Attribute attribute) {
		Double base = instances.get(attribute);
		return base == null ? null : new AttributeInstance(attribute, base);
	}

	public static class Builder {
		private final Map<Attribute, Double> builder = new LinkedHashMap<>();

		public Builder m_22266_(Attribute attribute) {
			return m_22268_(attribute, attribute.m_22082_());
		}

		public Builder m_22268_(Attribute attribute, double value) {
			builder.put(attribute, value);
			return this;
		}

		/**
		 * Unlike Minecraft, building leaves this builder open; there, adding an attribute after
		 * building throws.
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(builder);
		}
	}
}
