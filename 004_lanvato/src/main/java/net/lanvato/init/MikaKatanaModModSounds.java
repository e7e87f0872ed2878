/*
 * Builds a map from resource location to sound event in a static initialiser, keying each event by
 * the same mika_katana_mod location it is created with. On the MOD-bus sound registry event, it
 * registers every map value under its key. The map is public and mutable, so entries other code
 * adds before the event are registered too, and ones added after are not.
 */
package net.lanvato.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MikaKatanaModModSounds {
	/**
	 * HashMap iteration order is unspecified, so registration order need not follow the put calls
	 * below; nothing here relies on it. A repeated key replaces the earlier event rather than
	 * registering it twice.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		// Key and constructor argument repeat the same location because the handler names each
		// event after its key. Keeping the two strings identical keeps the registry name and the
		// event's own location in step.
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "heavy_step"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "heavy_step")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "swordspin"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "swordspin")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "willpower_1"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "willpower_1")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "willpower_2"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "willpower_2")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "observation_1"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "observation_1")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "observation_2"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "observation_2")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "willpower_3"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "willpower_3")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "sheathe"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "sheathe")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "unsheathe"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "unsheathe")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "blade_clash"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "blade_clash")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "strongestcreaturescream"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "strongestcreaturescream")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "quick_sheathe"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "quick_sheathe")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "powerful_slash"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "powerful_slash")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "strongestcreaturedeath"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "strongestcreaturedeath")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "strongestcreatureambient"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "strongestcreatureambient")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "armament_activation"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "armament_activation")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "infusion_activation"),
				new SoundEvent(new ResourceLocation("mika_katana_mod", "infusion_activation")));
		REGISTRY.put(new ResourceLocation("mika_katana_mod", "shave"),
		new SoundEvent(new ResourceLocation("mika_katana_mod", "shave")));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet()) {
			// setRegistryName returns the same event, so the result goes straight into register.
			// The name is applied at event time, not in the initialiser.
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
		}
	}
}
