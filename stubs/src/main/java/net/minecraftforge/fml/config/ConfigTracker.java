// Stand-in for Forge's ConfigTracker (with the TOML file handling Forge leaves to NightConfig): the registered configs,
// each loaded from its file in the config folder. A missing file is written with the spec's defaults; a file with
// missing, invalid or unknown values is corrected and written back; the values read become the config's values.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge also watches each config file and reloads it when edited; nothing here watches the files.
 */
public class ConfigTracker {
	private static final Logger LOGGER = LogManager.getLogger();
	public static final ConfigTracker INSTANCE = new ConfigTracker();
	private final Map<String, ModConfig> fileMap = new LinkedHashMap<>();

	void trackConfig(ModConfig config) {
		if (fileMap.containsKey(config.getFileName()))
			throw new IllegalStateException("Config conflict detected: " + config.getFileName() + " is registered twice");
		fileMap.put(config.getFileName(), config);
	}

	/** Loads every config of the type from the folder (created when a file is first written); may be called again to read edited files. */
	public void loadConfigs(ModConfig.Type type, Path configDir) {
		try {
			for (ModConfig config : fileMap.values())
				if (config.getType() == type)
					openConfig(config.getSpec(), configDir.resolve(config.getFileName()));
		} catch (IOException e) {
			throw new UncheckedIOException("Could not load the configs in " + configDir, e);
		}
	}

	private static void openConfig(ForgeConfigSpec spec, Path file) throws IOException {
		Map<List<String>, Object> values = Files.exists(file) ? Toml.read(file) : new LinkedHashMap<>();
		if (spec.correct(values) || !Files.exists(file)) {
			if (Files.exists(file))
				LOGGER.warn("Configuration file {} is not correct. Correcting", file);
			Files.createDirectories(file.getParent());
			Files.writeString(file, Toml.write(spec, values), StandardCharsets.UTF_8);
		}
		spec.setConfig(values);
	}

	/** Plain TOML: [sections] (dotted, quoted parts allowed), key = value, booleans, numbers, strings, arrays and # comments. */
	private static final class Toml {
		static Map<List<String>, Object> read(Path file) throws IOException {
			Map<List<String>, Object> values = new LinkedHashMap<>();
			List<String> table = List.of();
			List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
			for (int i = 0; i < lines.size(); i++) {
				int lineNumber = i + 1;
				String line = stripComment(lines.get(i)).trim();
				if (line.isEmpty())
					continue;
				try {
					if (line.startsWith("[")) {
						// TOML's [[array of tables]] headers, which NightConfig reads for Forge,
						// are refused here.
						if (line.startsWith("[[") || !line.endsWith("]"))
							throw new IllegalArgumentException("bad table header");
						Parser header = new Parser(line.substring(1, line.length() - 1));
						table = header.key();
						header.end();
						continue;
					}
					StringBuilder text = new StringBuilder(line);
					while (!balanced(text) && i + 1 < lines.size())
						text.append(' ').append(stripComment(lines.get(++i)).trim());
					Parser parser = new Parser(text.toString());
					List<String> path = new ArrayList<>(table);
					path.addAll(parser.key());
					parser.expect('=');
					Object value = parser.value();
					parser.end();
					if (values.put(List.copyOf(path), value) != null)
						throw new IllegalArgumentException("duplicate key " + path);
				} catch (IllegalArgumentException e) {
					throw new IllegalStateException("Config file " + file + " cannot be read at line " + lineNumber + ": " + e.getMessage(), e);
				}
			}
			return values;
		}

		static String write(ForgeConfigSpec spec, Map<List<String>, Object> values) {
			StringBuilder out = new StringBuilder();
			List<List<String>> tables = new ArrayList<>();
			for (ForgeConfigSpec.ValueSpec value : spec.values()) {
				List<String> table = value.path().subList(0, value.path().size() - 1);
				for (int depth = 1; depth <= table.size(); depth++)
					if (!tables.contains(table.subList(0, depth)))
						tables.add(table.subList(0, depth));
			}
			writeEntries(out, spec, values, List.of());
			for (List<String> table : tables) {
				String indent = "\t".repeat(table.size() - 1);
				out.append('\n');
				writeComment(out, spec.levelComment(table), indent);
				out.append(indent).append('[').append(String.join(".", table.stream().map(Toml::key).toList())).append("]\n");
				writeEntries(out, spec, values, table);
			}
			return out.toString();
		}

		private static void writeEntries(StringBuilder out, ForgeConfigSpec spec, Map<List<String>, Object> values, List<String> table) {
			String indent = "\t".repeat(table.size());
			for (ForgeConfigSpec.ValueSpec value : spec.values()) {
				if (!value.path().subList(0, value.path().size() - 1).equals(table))
					continue;
				writeComment(out, value.comment(), indent);
				out.append(indent).append(key(value.path().get(value.path().size() - 1))).append(" = ").append(format(values.get(value.path()))).append('\n');
			}
		}

		private static void writeComment(StringBuilder out, String comment, String indent) {
			if (comment != null)
				for (String line : comment.split("\n"))
					out.append(indent).append('#').append(line).append('\n');
		}

		private static String key(String key) {
			return key.matches("[A-Za-z0-9_-]+") ? key : quote(key);
		}

		private static String quote(String text) {
			return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t") + '"';
		}

		private static String format(Object value) {
			if (value instanceof List<?> list)
				return "[" + String.join(", ", list.stream().map(Toml::format).toList()) + "]";
			if (value instanceof String || value instanceof Enum<?>)
				return quote(value.toString());
			return String.valueOf(value);
		}

		/** The line without a # comment outside quotes. */
		private static String stripComment(String line) {
			boolean quoted = false;
			for (int i = 0; i < line.length(); i++) {
				char c = line.charAt(i);
				if (quoted && c == '\\')
					i++;
				else if (c == '"')
					quoted = !quoted;
				else if (c == '#' && !quoted)
					return line.substring(0, i);
			}
			return line;
		}

		/** Whether every [ opened outside quotes after the = is closed. */
		private static boolean balanced(CharSequence text) {
			int depth = 0;
			boolean quoted = false;
			boolean afterEquals = false;
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if (quoted && c == '\\')
					i++;
				else if (c == '"')
					quoted = !quoted;
				else if (!quoted && c == '=')
					afterEquals = true;
				else if (!quoted && afterEquals && c == '[')
					depth++;
				else if (!quoted && afterEquals && c == ']')
					depth--;
			}
			return depth <= 0;
		}

		private static final class Parser {
			private final String text;
			private int pos;

			Parser(String text) {
				this.text = text;
			}

			List<String> key() {
				List<String> parts = new ArrayList<>();
				do {
					skipSpaces();
					if (peek() == '"') {
						parts.add(string());
					} else {
						int start = pos;
						// Bare keys here take any Unicode letter or digit, while TOML allows only
						// ASCII letters, digits, _ and -.
						while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '-'))
							pos++;
						if (start == pos)
							throw new IllegalArgumentException("key expected at column " + (pos + 1));
						parts.add(text.substring(start, pos));
					}
					skipSpaces();
				} while (accept('.'));
				return parts;
			}

			/**
			 * Single-quoted and multi-line strings, inline tables, dates and times, hex, octal and
			 * binary integers, inf and nan, all valid TOML, make the line fail to read; Java's
			 * parsers below also take forms TOML forbids, such as leading zeros, .5, 1d, NaN and
			 * Infinity.
			 */
			Object value() {
				skipSpaces();
				char c = peek();
				if (c == '"')
					return string();
				if (c == '[') {
					pos++;
					List<Object> list = new ArrayList<>();
					skipSpaces();
					while (peek() != ']') {
						list.add(value());
						skipSpaces();
						if (!accept(','))
							break;
						skipSpaces();
					}
					expect(']');
					return list;
				}
				int start = pos;
				while (pos < text.length() && ",] \t".indexOf(text.charAt(pos)) < 0)
					pos++;
				String word = text.substring(start, pos).replace("_", "");
				if (word.equals("true") || word.equals("false"))
					return Boolean.parseBoolean(word);
				try {
					long number = Long.parseLong(word.startsWith("+") ? word.substring(1) : word);
					if (number == (int) number)
						return Integer.valueOf((int) number);
					return Long.valueOf(number);
				} catch (NumberFormatException notWhole) {
					try {
						// A whole number beyond the long range lands here and is read as a double,
						// where TOML requires an error.
						return Double.parseDouble(word);
					} catch (NumberFormatException notNumber) {
						throw new IllegalArgumentException("value expected at column " + (start + 1) + ", found '" + word + "'");
					}
				}
			}

			private String string() {
				expect('"');
				StringBuilder out = new StringBuilder();
				while (peek() != '"') {
					char c = text.charAt(pos++);
					if (c == '\\') {
						char escaped = peek();
						pos++;
						out.append(switch (escaped) {
							case 'n' -> '\n';
							case 't' -> '\t';
							case '"', '\\' -> escaped;
							default -> throw new IllegalArgumentException("unknown escape \\" + escaped);
						});
					} else {
						out.append(c);
					}
				}
				pos++;
				return out.toString();
			}

			void expect(char c) {
				skipSpaces();
				if (!accept(c))
					throw new IllegalArgumentException("'" + c + "' expected at column " + (pos + 1));
			}

			void end() {
				skipSpaces();
				if (pos < text.length())
					throw new IllegalArgumentException("unexpected '" + text.substring(pos) + "'");
			}

			private boolean accept(char c) {
				if (pos < text.length() && text.charAt(pos) == c) {
					pos++;
					return true;
				}
				return false;
			}

			private char peek() {
				if (pos >= text.length())
					throw new IllegalArgumentException("unexpected end of line");
				return text.charAt(pos);
			}

			private void skipSpaces() {
				while (pos < text.length() && (text.charAt(pos) == ' ' || text.charAt(pos) == '\t'))
					pos++;
			}
		}
	}
}
