/*
 * Builds six sound events in the "man" namespace in a static map, each keyed by the same id it was
 * created with. The map is filled when the class loads, and the whole map is pushed into the
 * game's sound registry when Forge fires the SoundEvent register event on the mod bus.
 */
package net.mcreator.man.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ManModSounds {
	/**
	 * Public and mutable, so anything added before the register event fires is registered along
	 * with these six.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		// The key and the SoundEvent's own id are the same location, and registerSounds relies on
		// the key to set the registry name.
		REGISTRY.put(new ResourceLocation("man", "spawn_1"), new SoundEvent(new ResourceLocation("man", "spawn_1")));

		REGISTRY.put(new ResourceLocation("man", "spawn_2"), new SoundEvent(new ResourceLocation("man", "spawn_2")));

		REGISTRY.put(new ResourceLocation("man", "spawn_3"), new SoundEvent(new ResourceLocation("man", "spawn_3")));

		REGISTRY.put(new ResourceLocation("man", "scream_loop"),
				new SoundEvent(new ResourceLocation("man", "scream_loop")));

		REGISTRY.put(new ResourceLocation("man", "vanish"), new SoundEvent(new ResourceLocation("man", "vanish")));

		REGISTRY.put(new ResourceLocation("man", "look"), new SoundEvent(new ResourceLocation("man", "look")));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// HashMap iteration has no fixed order, so the sounds are registered in no set sequence; a
		// repeated key would have replaced the earlier put.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet()) {
			// setRegistryName returns the event itself, which lets it be named and registered in
			// one call.
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
		}
	}
}
