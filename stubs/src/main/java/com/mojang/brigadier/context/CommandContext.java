// Stand-in for Brigadier's CommandContext: source, input and parsed arguments handed to a command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Map;

/**
 * Unlike Brigadier's, it keeps no list of parsed nodes, no child context for a redirect, and no
 * modifier or fork flag; copyFor carries over only the six fields it has.
 */
public class CommandContext<S> {
	private static final Map<Class<?>, Class<?>> PRIMITIVES = Map.of(int.class, Integer.class, double.class, Double.class,
		boolean.class, Boolean.class, long.class, Long.class, float.class, Float.class, short.class, Short.class,
		byte.class, Byte.class, char.class, Character.class);

	private final S source;
	private final String input;
	private final Map<String, ParsedArgument<S, ?>> arguments;
	private final Command<S> command;
	private final CommandNode<S> rootNode;
	private final StringRange range;

	public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command, CommandNode<S> rootNode, StringRange range) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.rootNode = rootNode;
		this.range = range;
	}

	public CommandContext<S> copyFor(S source) { return this.source == source ? this : new CommandContext<>(source, input, arguments, command, rootNode, range); }
	public S getSource() { return source; }

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null) {
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		}
		Object result = argument.getResult();
		if (!wrap(clazz).isInstance(result)) {
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		}
		return (V) result;
	}

	private static Class<?> wrap(Class<?> clazz) {
		return PRIMITIVES.getOrDefault(clazz, clazz);
	}

	public String getInput() { return input; }
	public Command<S> getCommand() { return command; }
	public CommandNode<S> getRootNode() { return rootNode; }
	public StringRange getRange() { return range; }
}
