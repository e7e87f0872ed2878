// Stand-in for Minecraft's Registry: entries by key, and holders bound to a key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public abstract class Registry<T> {
	public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));

	/** The entry under the key, or null. */
	public abstract T m_6246_(ResourceKey<T> key);

	/** A holder of the entry under the key, read from this registry each time it is read. */
	public Holder<T> m_206081_(ResourceKey<T> key) {
		return new Holder.Reference<>(key, this::m_6246_);
	}
}
