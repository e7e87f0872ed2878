/*
 * Registers the Field of Swordsmen biome and puts it into the overworld. The biome is made by
 * FieldOfSwordsmenBiome.createBiome when the biome registry fills, after the entity types it
 * lists as spawns. As the server is about to start, the overworld's chunk generator gets a new
 * multi-noise biome source: the overworld's climate parameters plus the biome at
 * FieldOfSwordsmenBiome.PARAMETER_POINT, so the overworld's noise places it where its climate is.
 */
package net.lanvato.init;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.lanvato.world.biome.FieldOfSwordsmenBiome;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class MikaKatanaModModBiomes {
	public static final DeferredRegister<Biome> REGISTRY = DeferredRegister.create(ForgeRegistries.BIOMES, "mika_katana_mod");
	public static final RegistryObject<Biome> FIELD_OF_SWORDSMEN = REGISTRY.register("field_of_swordsmen", () -> FieldOfSwordsmenBiome.createBiome());

	@SubscribeEvent
	public static void onServerAboutToStart(ServerAboutToStartEvent event) {
		MinecraftServer server = event.getServer();
		Registry<Biome> biomeRegistry = server.m_206579_().m_175515_(Registry.f_122885_);
		LevelStem overworld = server.m_129910_().m_5961_().m_204655_().m_6246_(LevelStem.f_63971_);
		if (overworld == null)
			return;
		ChunkGenerator chunkGenerator = overworld.m_63990_();
		if (chunkGenerator.m_62218_() instanceof MultiNoiseBiomeSource noiseSource) {
			List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>(noiseSource.f_48435_.m_186850_());
			parameters.add(new Pair<>(FieldOfSwordsmenBiome.PARAMETER_POINT,
					biomeRegistry.m_206081_(ResourceKey.m_135785_(Registry.f_122885_, FIELD_OF_SWORDSMEN.getId()))));
			MultiNoiseBiomeSource moddedNoiseSource = new MultiNoiseBiomeSource(new Climate.ParameterList<>(parameters));
			chunkGenerator.f_62137_ = moddedNoiseSource;
			chunkGenerator.f_62138_ = moddedNoiseSource;
		}
	}
}
