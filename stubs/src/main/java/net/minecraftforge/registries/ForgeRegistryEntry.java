// Stand-in for Forge's ForgeRegistryEntry: holds the registry name, which may be set once; a name without a namespace
// takes that of the mod being loaded.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
	private ResourceLocation registryName;

	@Override
	@SuppressWarnings("unchecked")
	public final V setRegistryName(ResourceLocation name) {
		if (registryName != null)
			throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
		registryName = name;
		return (V) this;
	}

	public final V setRegistryName(String name) {
		return setRegistryName(new ResourceLocation(name.indexOf(':') >= 0 ? name : ModLoadingContext.get().getActiveNamespace() + ":" + name));
	}

	@Override
	public final ResourceLocation getRegistryName() {
		return registryName;
	}
}
