// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses input and runs commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

	private final RootCommandNode<S> root;

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
	public RootCommandNode<S> getRoot() { return root; }

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
	public int execute(StringReader input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	/**
	 * This stub runs the one command once and returns its value, while Brigadier's execute also
	 * follows redirects and forks and reports each result to a result consumer.
	 */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		ImmutableStringReader reader = parse.getReader();
		CommandContextBuilder<S> builder = parse.getContext();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1) {
				throw parse.getExceptions().values().iterator().next();
			}
			if (builder.getRange().isEmpty()) {
				throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(reader);
			}
			throw BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT.createWithContext(reader);
		}
		CommandContext<S> context = builder.build(reader.getString());
		Command<S> command = context.getCommand();
		if (command == null) {
			if (builder.getNodes().isEmpty()) {
				throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(reader);
			}
			throw BuiltInExceptions.DISPATCHER_INCOMPLETE_COMMAND.createWithContext(reader);
		}
		return command.run(context);
	}

	public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }

	public ParseResults<S> parse(StringReader command, S source) {
		CommandContextBuilder<S> context = new CommandContextBuilder<>(this, source, root, command.getCursor());
		return parseNodes(root, command, context);
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		for (CommandNode<S> child : candidates(node, originalReader, contextSoFar.getSource())) {
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(originalReader);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR) {
					throw BuiltInExceptions.DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR.createWithContext(reader);
				}
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			context.withCommand(child.getCommand());
			ParseResults<S> result;
			if (reader.canRead(2)) {
				reader.skip();
				result = parseNodes(child, reader, context);
			} else {
				result = new ParseResults<>(context, reader, Collections.emptyMap());
			}
			if (best == null || isBetter(result, best)) {
				best = result;
			}
		}
		return best != null ? best : new ParseResults<>(contextSoFar, originalReader, errors);
	}

	private static boolean isBetter(ParseResults<?> a, ParseResults<?> b) {
		if (a.getReader().canRead() != b.getReader().canRead()) {
			return !a.getReader().canRead();
		}
		return a.getExceptions().isEmpty() && !b.getExceptions().isEmpty();
	}

	// A usable literal matching the next word wins; otherwise the usable argument children are tried.
	private List<CommandNode<S>> candidates(CommandNode<S> node, StringReader reader, S source) {
		String input = reader.getString();
		int end = input.indexOf(ARGUMENT_SEPARATOR_CHAR, reader.getCursor());
		String word = input.substring(reader.getCursor(), end < 0 ? input.length() : end);
		CommandNode<S> literal = node.getChild(word);
		// A literal the source may not use falls through to the argument children here, unlike
		// Brigadier, which returns only the matching literal, skips it there, and so tries no
		// argument.
		if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
			return List.of(literal);
		}
		List<CommandNode<S>> result = new ArrayList<>();
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof ArgumentCommandNode && child.canUse(source)) {
				result.add(child);
			}
		}
		return result;
	}
}
