// Stand-in for Forge's registry: names to entries, in the order they were registered; a name is taken once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Class<V> type;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public ForgeRegistry(ResourceLocation name, Class<V> type) {
		this.name = name;
		this.type = type;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return type;
	}

	@Override
	public void register(V value) {
		ResourceLocation key = value.getRegistryName();
		if (key == null)
			throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
		if (entries.containsKey(key))
			throw new IllegalArgumentException("The name " + key + " has been registered twice in " + name);
		entries.put(key, value);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return entries.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// A missing name gives null here, unlike Forge, which gives the default entry, such as air
		// for blocks and items, on a registry that has one.
		return entries.get(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return entries.containsValue(value) ? value.getRegistryName() : null;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return entries.keySet();
	}

	@Override
	public Collection<V> getValues() {
		return entries.values();
	}

	@Override
	public Iterator<V> iterator() {
		return entries.values().iterator();
	}
}
