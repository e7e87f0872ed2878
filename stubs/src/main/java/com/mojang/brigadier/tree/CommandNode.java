// Stand-in for Brigadier's CommandNode: a node of the command tree with children, requirement and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike Brigadier's node, this keeps no redirect, modifier or fork and no separate maps of
 * literal and argument children, and it has no suggestion, validation or ordering methods.
 */
public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() { return command; }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public CommandNode<S> getChild(String name) { return children.get(name); }
	public Predicate<S> getRequirement() { return requirement; }
	public boolean canUse(S source) { return requirement.test(source); }

	public void addChild(CommandNode<S> node) {
		if (node instanceof RootCommandNode) {
			throw new UnsupportedOperationException("Cannot add a RootCommandNode as a child to any other CommandNode");
		}
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null) {
			existing.command = node.getCommand();
		}
		for (CommandNode<S> grandchild : node.getChildren()) {
			existing.addChild(grandchild);
		}
	}

	public abstract String getName();

	public abstract String getUsageText();

	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;

	@Override public String toString() { return getClass().getSimpleName() + "<" + getName() + ">"; }
}
