/*
 * Registers the Field of Swordsmen biome and puts it into the overworld. The biome is made by
 * FieldOfSwordsmenBiome.createBiome when the biome registry fills, after the entity types it
 * lists as spawns. Once common setup is done, the biome is handed to the host's list of extra
 * overworld biomes together with FieldOfSwordsmenBiome.PARAMETER_POINT, the climate point at
 * which the overworld's noise places it.
 */
package net.lanvato.init;

import net.lanvato.world.biome.FieldOfSwordsmenBiome;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeManager;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MikaKatanaModModBiomes {
	public static final DeferredRegister<Biome> REGISTRY = DeferredRegister.create(ForgeRegistries.BIOMES, "mika_katana_mod");
	public static final RegistryObject<Biome> FIELD_OF_SWORDSMEN = REGISTRY.register("field_of_swordsmen", () -> FieldOfSwordsmenBiome.createBiome());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> BiomeManager.addAdditionalOverworldBiomes(FieldOfSwordsmenBiome.PARAMETER_POINT,
				ResourceKey.m_135785_(Registry.f_122885_, FIELD_OF_SWORDSMEN.getId())));
	}
}
