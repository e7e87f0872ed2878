// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a place, from the level's difficulty, the time
// of day and how long the chunk has been lived in.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
		this.base = base;
		this.effectiveDifficulty = calculateDifficulty(base, dayTime, inhabitedTime, moonBrightness);
	}

	public Difficulty m_19048_() {
		return base;
	}

	public float m_19056_() {
		if (effectiveDifficulty < 2.0F)
			return 0.0F;
		return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
	}

	private static float calculateDifficulty(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
		if (base == Difficulty.PEACEFUL)
			return 0.0F;
		boolean hard = base == Difficulty.HARD;
		float f = 0.75F;
		float dayFactor = Mth.m_14036_(((float) dayTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
		f += dayFactor;
		float chunkFactor = Mth.m_14036_((float) inhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
		chunkFactor += Mth.m_14036_(moonBrightness * 0.25F, 0.0F, dayFactor);
		if (base == Difficulty.EASY)
			chunkFactor *= 0.5F;
		f += chunkFactor;
		return (float) base.m_19028_() * f;
	}
}
