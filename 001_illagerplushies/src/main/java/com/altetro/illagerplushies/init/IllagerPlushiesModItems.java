/*
 * Registers one spawn egg item per plushie entity type, all with the same tab setting, through a
 * deferred register that the mod constructor attaches next to the entity register. Each
 * ForgeSpawnEggItem receives the entity's RegistryObject, a supplier, rather than the EntityType
 * itself. The entity type is therefore looked up when the egg needs it, not when the item is
 * built. The field names match the entity fields, but the item ids add a "_spawn_egg" suffix.
 */
package com.altetro.illagerplushies.init;

import com.altetro.illagerplushies.IllagerPlushiesMod;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IllagerPlushiesModItems {
	/**
	 * Like the entity register, this creates its items only after the mod constructor has attached
	 * it to the mod bus.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, IllagerPlushiesMod.MODID);
	/**
	 * The two colour arguments are -1 on all eight eggs. Each egg passes the same
	 * CreativeModeTab.f_40753_ constant to m_41491_. The supplier runs during item registration,
	 * so each egg is built there and not when this class loads.
	 */
	public static final RegistryObject<Item> PILLAGER_PLUSHIE = REGISTRY.register("pillager_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.PILLAGER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> VINDICATOR_PLUSHIE = REGISTRY.register("vindicator_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.VINDICATOR_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> EVOKER_PLUSHIE = REGISTRY.register("evoker_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.EVOKER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> ENCHANTER_PLUSHIE = REGISTRY.register("enchanter_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.ENCHANTER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> ALCHEMIST_PLUSHIE = REGISTRY.register("alchemist_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.ALCHEMIST_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> NAMELESS_SORCERER_PLUSHIE = REGISTRY.register("nameless_sorcerer_plushie_spawn_egg", () -> new ForgeSpawnEggItem(
			IllagerPlushiesModEntities.NAMELESS_SORCERER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	public static final RegistryObject<Item> SUMMONER_PLUSHIE = REGISTRY.register("summoner_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.SUMMONER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
	/**
	 * The last egg points at HUNTER_PLUSHIE. A new plushie needs an entry here as well as in the
	 * entity register, the renderer list and the attribute handler.
	 */
	public static final RegistryObject<Item> HUNTER_PLUSHIE = REGISTRY.register("hunter_plushie_spawn_egg",
			() -> new ForgeSpawnEggItem(IllagerPlushiesModEntities.HUNTER_PLUSHIE, -1, -1, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
