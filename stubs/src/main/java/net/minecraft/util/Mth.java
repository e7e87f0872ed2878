// Stand-in for Minecraft's Mth: the math helpers the parts and the stand-in use.
package net.minecraft.util;

import java.util.Random;

public class Mth {
	/**
	 * Uses exact Math.sin, where Minecraft reads a lookup table; cos and atan2 below are exact
	 * too, so results may differ slightly.
	 */
	public static float m_14031_(float value) {
		return (float) Math.sin(value);
	}

	public static float m_14089_(float value) {
		return (float) Math.cos(value);
	}

	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	public static int m_14143_(float value) {
		int i = (int) value;
		return value < (float) i ? i - 1 : i;
	}

	public static int m_14107_(double value) {
		int i = (int) value;
		return value < (double) i ? i - 1 : i;
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static double m_14136_(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float m_14177_(float degrees) {
		float f = degrees % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static float m_144924_(Random random, float min, float max) {
		return random.nextFloat() * (max - min) + min;
	}
}
