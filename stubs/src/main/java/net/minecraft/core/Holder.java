// Stand-in for Minecraft's Holder: a value held directly, or a registry entry named by its key whose value is looked up when read.
package net.minecraft.core;

import java.util.function.Function;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T m_203334_();

	static <T> Holder<T> m_205709_(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T m_203334_) implements Holder<T> {
	}

	/** A registry entry by its key; reading it before the registry holds that key fails, as an unbound holder does. */
	final class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final Function<ResourceKey<T>, T> lookup;

		Reference(ResourceKey<T> key, Function<ResourceKey<T>, T> lookup) {
			this.key = key;
			this.lookup = lookup;
		}

		@Override
		public T m_203334_() {
			T value = lookup.apply(key);
			if (value == null)
				throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
			return value;
		}

		@Override
		public String toString() {
			return "Reference{" + key + "}";
		}
	}
}
