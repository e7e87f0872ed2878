// Stand-in for Minecraft's Biome: its climate, colours, spawns and the features generated in it, as its builder set them
// (Forge's biome loading event may add features).
package net.minecraft.world.level.biome;

import net.minecraftforge.registries.ForgeRegistryEntry;

public final class Biome extends ForgeRegistryEntry<Biome> {
	private final Precipitation precipitation;
	private final BiomeCategory biomeCategory;
	private final float temperature;
	private final float downfall;
	private final BiomeSpecialEffects specialEffects;
	private final MobSpawnSettings mobSettings;
	private BiomeGenerationSettings generationSettings;

	private Biome(BiomeBuilder builder) {
		this.precipitation = builder.precipitation;
		this.biomeCategory = builder.biomeCategory;
		this.temperature = builder.temperature;
		this.downfall = builder.downfall;
		this.specialEffects = builder.specialEffects;
		this.mobSettings = builder.mobSpawnSettings;
		this.generationSettings = builder.generationSettings;
	}

	public BiomeSpecialEffects getSpecialEffects() {
		return specialEffects;
	}

	public MobSpawnSettings getMobSettings() {
		return mobSettings;
	}

	public BiomeGenerationSettings getGenerationSettings() {
		return generationSettings;
	}

	/** Forge rebuilds a biome from its loading event's builders; the stand-in puts the built settings into the biome instead. */
	public void setGenerationSettings(BiomeGenerationSettings generationSettings) {
		this.generationSettings = generationSettings;
	}

	@Override
	public String toString() {
		return "Biome[" + getRegistryName() + "]";
	}

	/**
	 * Only no precipitation and rain are given here, whereas the game's enum also has snow.
	 */
	public enum Precipitation {
		NONE, RAIN
	}

	/**
	 * This is a subset of the game's categories, which also include forest, ocean, taiga, swamp,
	 * river and others.
	 */
	public enum BiomeCategory {
		NONE, BEACH, DESERT, JUNGLE, MESA, PLAINS, SAVANNA
	}

	public static class BiomeBuilder {
		private Precipitation precipitation;
		private BiomeCategory biomeCategory;
		private Float temperature;
		private Float downfall;
		private BiomeSpecialEffects specialEffects;
		private MobSpawnSettings mobSpawnSettings;
		private BiomeGenerationSettings generationSettings;

		public BiomeBuilder m_47597_(Precipitation precipitation) {
			this.precipitation = precipitation;
			return this;
		}

		public BiomeBuilder m_47595_(BiomeCategory biomeCategory) {
			this.biomeCategory = biomeCategory;
			return this;
		}

		public BiomeBuilder m_47609_(float temperature) {
			this.temperature = temperature;
			return this;
		}

		public BiomeBuilder m_47611_(float downfall) {
			this.downfall = downfall;
			return this;
		}

		public BiomeBuilder m_47603_(BiomeSpecialEffects specialEffects) {
			this.specialEffects = specialEffects;
			return this;
		}

		public BiomeBuilder m_47605_(MobSpawnSettings mobSpawnSettings) {
			this.mobSpawnSettings = mobSpawnSettings;
			return this;
		}

		public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) {
			this.generationSettings = generationSettings;
			return this;
		}

		/** As in the game, every part of the biome must have been given. */
		public Biome m_47592_() {
			if (precipitation == null || biomeCategory == null || temperature == null || downfall == null || specialEffects == null || mobSpawnSettings == null
					|| generationSettings == null)
				throw new IllegalStateException("You are missing parameters to build a proper biome");
			return new Biome(this);
		}
	}
}
