/*
 * Checks the mod's world generation on a started server. The first test reads the overworld
 * generator's biome source and the custom biome's registered settings. The second runs biome
 * decoration chunk by chunk with Random stubs that force each roll to pass or fail, and collects
 * the mobs that appear. overworld() reaches the overworld's chunk generator through the server's
 * world settings. generate() ties the mobs found to blocks raised above the ground through the
 * surface heightmap.
 */
package net.lanvato;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class WorldTest {
	@Test
	void fieldOfSwordsmenIsInTheOverworldAtItsClimateWithItsColoursTreeAndSpawns() {
		BiomeSource source = overworld(ModLoader.startServer()).m_62218_();
		Biome field = ForgeRegistries.BIOMES.getValue(new ResourceLocation("mika_katana_mod:field_of_swordsmen"));
		// Each climate target has six parameters. This point must resolve to the mod's biome, and
		// the next one to the vanilla desert.
		assertSame(field, source.getNoiseBiome(Climate.target(0.0F, -0.5F, 0.5F, 0.9F, 0.0F, 0.2F)).m_203334_());
		assertEquals(new ResourceLocation("desert"), source.getNoiseBiome(Climate.target(0.8F, 0.0F, 0.2F, -0.2F, 0.0F, 0.0F)).m_203334_().getRegistryName());
		BiomeSpecialEffects effects = field.getSpecialEffects();
		// Colours are compared as raw ints. The foliage and grass overrides are Optionals, so they
		// must be present.
		assertEquals(List.of(12638463, 4159204, 329011, 7972607, Optional.of(10387789), Optional.of(-2383529)), List.of(effects.getFogColor(),
				effects.getWaterColor(), effects.getWaterFogColor(), effects.getSkyColor(), effects.getFoliageColorOverride(), effects.getGrassColorOverride()));
		// The first vegetal decoration of the biome must be the very Feature instance the vanilla
		// registry holds in f_65760_.
		assertSame(Feature.f_65760_, field.getGenerationSettings().features(GenerationStep.Decoration.VEGETAL_DECORATION).get(0).m_203334_().feature().m_203334_().feature());
		// Order matters here. Each entry reads "path weight min-max", so "zombie 70 3-3" means
		// weight 70 and groups of exactly 3.
		assertEquals(List.of("leftian 40 1-2", "living_stone 3 1-1", "rightist 41 1-2", "ronin 49 1-2", "golden_ninja 15 1-1", "zombie 70 3-3", "skeleton 50 2-2",
				"witch 20 1-2", "cave_spider 10 1-3", "spider 60 1-2"), field.getMobSettings().getMobs(MobCategory.MONSTER).stream()
						.map(d -> d.type().getRegistryName().m_135815_() + " " + d.weight() + " " + d.minCount() + "-" + d.maxCount()).toList());
	}

	@Test
	void eachStructurePlacesItsTemplateAndMobsOnlyInItsBiomesOnAPassingRoll() {
		MinecraftServer server = ModLoader.startServer();
		// Only nextInt(int) is overridden: pass always draws 0, the lowest value, and fail draws
		// bound - 1, the highest. Other Random methods behave as usual.
		Random pass = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		Random fail = new Random() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		// Each call uses its own chunk, 0 to 3, so mobs from one structure never show up in
		// another call's box.
		assertEquals(Set.of("undead_swordsman", "invisible_pervert", "living_bedrock", "elite_guard", "rightist", "strongest_man", "emerald_dragon_statue", "leftian",
				"ronin"), generate(server, 0, "plains", pass));
		assertEquals(Set.of("master_ninja", "golden_ninja", "strongest_creature_1"), generate(server, 1, "desert", pass));
		assertEquals(Set.of("skilled_swordsman", "undead_swordsman"), generate(server, 2, "mika_katana_mod:field_of_swordsmen", pass));
		// When every roll fails, nothing may spawn, and the surface check then requires the column
		// to stay at ground level.
		assertEquals(Set.of(), generate(server, 3, "plains", fail));
	}

	/** Generates chunk (x, 0) in the biome on ground at y 63; the mobs then in the chunk, checking that blocks rose over the ground where there are mobs. */
	private static Set<String> generate(MinecraftServer server, int chunkX, String biome, Random random) {
		ServerLevel level = server.m_129783_();
		// A single stone block at the chunk's (x, 63, 0) gives the ground a structure is placed
		// on.
		level.m_7731_(new BlockPos(chunkX * 16, 63, 0), Blocks.f_50069_.m_49966_(), 3);
		overworld(server).applyBiomeDecoration(level, chunkX, 0, ForgeRegistries.BIOMES.getValue(new ResourceLocation(biome)), random);
		// The box covers the full chunk column, from x chunkX*16 to +16, y -64 to 320 and z 0 to
		// 16, and collects each entity's registry path.
		Set<String> mobs = level.m_6443_(Entity.class, new AABB(chunkX * 16, -64, 0, chunkX * 16 + 16, 320, 16), e -> true).stream()
				.map(e -> e.m_6095_().getRegistryName().m_135815_()).collect(toSet());
		// Mobs must appear exactly when the world-surface height at the chunk's corner column is
		// above 64, so a spawn without a built template, or the reverse, fails.
		assertEquals(!mobs.isEmpty(), level.m_6924_(Heightmap.Types.WORLD_SURFACE, chunkX * 16, 0) > 64, biome);
		return mobs;
	}

	private static ChunkGenerator overworld(MinecraftServer server) {
		// Goes from the server's world settings to the overworld level stem and returns its chunk
		// generator.
		return server.m_129910_().m_5961_().m_204655_().m_6246_(LevelStem.f_63971_).m_63990_();
	}
}
