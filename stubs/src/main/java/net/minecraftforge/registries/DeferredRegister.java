// Stand-in for Forge's DeferredRegister: keeps suppliers and fills its registry when the register event fires on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
		// A repeated name is not refused here, unlike Forge, which throws at once; here both
		// entries are kept, and the repeat fails only when the registry is filled.
		entries.put(object, sup);
		return object;
	}

	@SuppressWarnings("rawtypes")
	public void register(IEventBus bus) {
		bus.addGenericListener(registry.getRegistrySuperType(), EventPriority.NORMAL, false, RegistryEvent.Register.class, this::addEntries);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addEntries(RegistryEvent.Register event) {
		if (event.getRegistry() != registry)
			return;
		for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
			T value = e.getValue().get();
			value.setRegistryName(e.getKey().getId());
			registry.register(value);
			((RegistryObject) e.getKey()).updateReference(value);
		}
	}
}
