// Stand-in for Minecraft's OverworldBiomeBuilder: the overworld's vanilla biomes at their climate parameter points. Only the
// vanilla biomes the parts name are here, each at one point inside the ranges the game's tables give it; the biomes themselves
// (the game's OverworldBiomes) are made plain, with their climate and colours but no features or spawns of their own.
package net.minecraft.world.level.biome;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class OverworldBiomeBuilder {
	private record Vanilla(Climate.ParameterPoint point, Biome.Precipitation precipitation, Biome.BiomeCategory category, float temperature, float downfall) {
	}

	private static final Map<String, Vanilla> BIOMES = new LinkedHashMap<>();

	static {
		add("plains", point(-0.15F, 0.2F, -1.0F, -0.1F, -0.11F, 0.55F, -0.375F, 0.05F, -1.0F, 0.0F), Biome.Precipitation.RAIN, Biome.BiomeCategory.PLAINS, 0.8F, 0.4F);
		add("sunflower_plains", point(-0.15F, 0.2F, -1.0F, -0.1F, -0.11F, 0.55F, -0.375F, 0.05F, 0.0F, 1.0F), Biome.Precipitation.RAIN, Biome.BiomeCategory.PLAINS, 0.8F,
				0.4F);
		add("desert", point(0.55F, 1.0F, -1.0F, 1.0F, -0.11F, 0.55F, -0.375F, 0.05F, -1.0F, 1.0F), Biome.Precipitation.NONE, Biome.BiomeCategory.DESERT, 2.0F, 0.0F);
		add("badlands", point(0.55F, 1.0F, -1.0F, -0.1F, 0.3F, 1.0F, -0.78F, -0.375F, -1.0F, 1.0F), Biome.Precipitation.NONE, Biome.BiomeCategory.MESA, 2.0F, 0.0F);
		add("savanna_plateau", point(0.2F, 0.55F, -1.0F, -0.1F, 0.3F, 1.0F, -0.78F, -0.375F, -1.0F, 1.0F), Biome.Precipitation.NONE, Biome.BiomeCategory.SAVANNA, 2.0F,
				0.0F);
		add("jungle", point(0.2F, 0.55F, 0.3F, 1.0F, -0.11F, 0.55F, -0.375F, 0.05F, -1.0F, 1.0F), Biome.Precipitation.RAIN, Biome.BiomeCategory.JUNGLE, 0.95F, 0.9F);
		add("stony_shore", point(-1.0F, 1.0F, -1.0F, 1.0F, -0.19F, -0.11F, -1.0F, -0.375F, -1.0F, 1.0F), Biome.Precipitation.RAIN, Biome.BiomeCategory.BEACH, 0.2F,
				0.3F);
	}

	private OverworldBiomeBuilder() {
	}

	private static void add(String name, Climate.ParameterPoint point, Biome.Precipitation precipitation, Biome.BiomeCategory category, float temperature,
			float downfall) {
		BIOMES.put(name, new Vanilla(point, precipitation, category, temperature, downfall));
	}

	/** A surface point (depth 0, no offset) from the temperature, humidity, continentalness, erosion and weirdness ranges. */
	private static Climate.ParameterPoint point(float... ranges) {
		return new Climate.ParameterPoint(Climate.Parameter.m_186822_(ranges[0], ranges[1]), Climate.Parameter.m_186822_(ranges[2], ranges[3]),
				Climate.Parameter.m_186822_(ranges[4], ranges[5]), Climate.Parameter.m_186822_(ranges[6], ranges[7]), Climate.Parameter.m_186820_(0.0F),
				Climate.Parameter.m_186822_(ranges[8], ranges[9]), 0L);
	}

	/** Puts the vanilla biomes into Forge's biome registry, as the game's built-in registries hold them before any part loads. */
	public static void registerBiomes() {
		BIOMES.forEach((name, vanilla) -> {
			float sky = Math.max(-1.0F, Math.min(vanilla.temperature() / 3.0F, 1.0F));
			Biome biome = new Biome.BiomeBuilder().m_47597_(vanilla.precipitation()).m_47595_(vanilla.category()).m_47609_(vanilla.temperature())
					.m_47611_(vanilla.downfall())
					.m_47603_(new BiomeSpecialEffects.Builder().m_48019_(12638463).m_48034_(4159204).m_48037_(329011)
							.m_48040_(Color.HSBtoRGB(0.62222224F - sky * 0.05F, 0.5F + sky * 0.1F, 1.0F) & 0xFFFFFF).m_48018_())
					.m_47605_(new MobSpawnSettings.Builder().m_48381_()).m_47601_(new BiomeGenerationSettings.Builder().m_47831_()).m_47592_();
			biome.setRegistryName(new ResourceLocation(name));
			ForgeRegistries.BIOMES.register(biome);
		});
	}

	/** The overworld's (point, biome) pairs. */
	public static List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters() {
		List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>();
		BIOMES.forEach((name, vanilla) -> parameters.add(new Pair<>(vanilla.point(), Holder.m_205709_(ForgeRegistries.BIOMES.getValue(new ResourceLocation(name))))));
		return parameters;
	}
}
