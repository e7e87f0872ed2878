// Stand-in for Forge's ForgeConfigSpec: a mod's config values with their paths, comments, defaults and checks. Values
// read before the config file is loaded are the defaults; once loaded, the file's values (corrected where invalid).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class ForgeConfigSpec {
	private final List<ValueSpec> values;
	private final Map<List<String>, String> levelComments;
	private Map<List<String>, Object> config;

	private ForgeConfigSpec(List<ValueSpec> values, Map<List<String>, String> levelComments) {
		this.values = List.copyOf(values);
		this.levelComments = Map.copyOf(levelComments);
	}

	/** One value of the spec: where it sits, what is written above it, its default, what it accepts and how a bad value is mended. */
	public record ValueSpec(List<String> path, String comment, Supplier<?> defaultSupplier, Predicate<Object> validator, UnaryOperator<Object> corrector) {
	}

	/** The values in the order they were defined. */
	public List<ValueSpec> values() {
		return values;
	}

	/** The comment written above a section, or null. */
	public String levelComment(List<String> path) {
		return levelComments.get(path);
	}

	/** Mends the values read from a file in place: missing or invalid ones are corrected, unknown ones dropped. Returns whether anything changed. */
	public boolean correct(Map<List<String>, Object> read) {
		boolean changed = read.keySet().retainAll(values.stream().map(ValueSpec::path).toList());
		for (ValueSpec value : values) {
			Object current = read.get(value.path());
			if (!value.validator().test(current)) {
				read.put(value.path(), value.corrector().apply(current));
				changed = true;
			}
		}
		return changed;
	}

	/** Makes the (corrected) values the ones the config values return. */
	public void setConfig(Map<List<String>, Object> config) {
		this.config = Map.copyOf(config);
	}

	public boolean isLoaded() {
		return config != null;
	}

	private static List<String> split(String path) {
		return Arrays.asList(path.split("\\."));
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ValueSpec> values = new ArrayList<>();
		private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
		private final List<ConfigValue<?>> configValues = new ArrayList<>();
		private String comment;

		/** The comment for the next value or section; a later call replaces it. */
		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(split(path));
			if (comment != null) {
				levelComments.put(List.copyOf(currentPath), comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			if (currentPath.isEmpty())
				throw new IllegalArgumentException("Attempted to pop more elements than are on the stack");
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		/** A value of the default's type. */
		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return define(split(path), defaultValue, o -> o != null && defaultValue.getClass().isAssignableFrom(o.getClass()), current -> defaultValue);
		}

		/** A list whose elements all pass the element check; a bad list loses its bad elements, or becomes the default if none are left. */
		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return define(split(path), defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator), current -> {
				if (!(current instanceof List<?> list) || list.isEmpty())
					return defaultValue;
				List<?> kept = list.stream().filter(elementValidator).toList();
				return kept.isEmpty() ? defaultValue : kept;
			});
		}

		private <T> ConfigValue<T> define(List<String> path, T defaultValue, Predicate<Object> validator, UnaryOperator<Object> corrector) {
			List<String> fullPath = new ArrayList<>(currentPath);
			fullPath.addAll(path);
			values.add(new ValueSpec(List.copyOf(fullPath), comment, () -> defaultValue, validator, corrector));
			comment = null;
			ConfigValue<T> value = new ConfigValue<>(List.copyOf(fullPath), () -> defaultValue);
			configValues.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(values, levelComments);
			configValues.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final Supplier<T> defaultSupplier;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, Supplier<T> defaultSupplier) {
			this.path = path;
			this.defaultSupplier = defaultSupplier;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			if (spec == null)
				throw new IllegalStateException("Cannot get config value before spec is built");
			return spec.config == null ? defaultSupplier.get() : (T) spec.config.get(path);
		}
	}
}
