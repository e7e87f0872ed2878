// Stand-in for Minecraft's Climate: the six climate values (temperature, humidity, continentalness, erosion, depth, weirdness) that
// place biomes. A biome's parameter point is a range per value; the biome of a target point is the one whose ranges lie nearest
// to it (the sum of the squared distances to each range, plus the point's offset squared), as the game's search finds it.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class Climate {
	/** A target point from the six values, kept as the game keeps them (times 10000). */
	public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
		return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity), quantizeCoord(continentalness), quantizeCoord(erosion), quantizeCoord(depth),
				quantizeCoord(weirdness));
	}

	public static long quantizeCoord(float coord) {
		return (long) (coord * 10000.0F);
	}

	public record Parameter(long min, long max) {
		public static Parameter m_186820_(float point) {
			return m_186822_(point, point);
		}

		public static Parameter m_186822_(float min, float max) {
			if (min > max)
				throw new IllegalArgumentException("min > max: " + min + " " + max);
			return new Parameter(quantizeCoord(min), quantizeCoord(max));
		}

		/** How far the value lies outside the range; 0 inside it. */
		public long distance(long value) {
			long above = value - max;
			long below = min - value;
			return above > 0L ? above : Math.max(below, 0L);
		}
	}

	public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness,
			long offset) {
		long fitness(TargetPoint target) {
			return square(temperature.distance(target.temperature())) + square(humidity.distance(target.humidity()))
					+ square(continentalness.distance(target.continentalness())) + square(erosion.distance(target.erosion()))
					+ square(depth.distance(target.depth())) + square(weirdness.distance(target.weirdness())) + square(offset);
		}

		private static long square(long value) {
			return value * value;
		}
	}

	public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
	}

	public static class ParameterList<T> {
		private final List<Pair<ParameterPoint, T>> values;

		public ParameterList(List<Pair<ParameterPoint, T>> values) {
			this.values = List.copyOf(values);
		}

		public List<Pair<ParameterPoint, T>> m_186850_() {
			return values;
		}

		/** The value whose point fits the target best; the first of those that fit equally well. */
		public T findValue(TargetPoint target) {
			if (values.isEmpty())
				throw new IllegalStateException("No biome parameters to search");
			Pair<ParameterPoint, T> best = values.get(0);
			long bestFitness = best.getFirst().fitness(target);
			for (Pair<ParameterPoint, T> value : values) {
				long fitness = value.getFirst().fitness(target);
				if (fitness < bestFitness) {
					best = value;
					bestFitness = fitness;
				}
			}
			return best.getSecond();
		}
	}
}
