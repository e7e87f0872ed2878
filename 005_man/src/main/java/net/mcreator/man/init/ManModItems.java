/*
 * Declares the spawn egg item for the fog man entity through a deferred item register in the "man"
 * namespace.
 */
package net.mcreator.man.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ManModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "man");
	/**
	 * The egg takes the RegistryObject rather than the type itself, so it can be built before the
	 * entity type is resolved; the two ints are the egg's base and spot colours.
	 */
	public static final RegistryObject<Item> MANFROMTHEFOG_SPAWN_EGG = REGISTRY.register("manfromthefog_spawn_egg",
			() -> new ForgeSpawnEggItem(ManModEntities.MANFROMTHEFOG, -6731008, -10936320,
					new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
