// Stand-in for Brigadier's CommandSyntaxException: an error found while parsing or running a command.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;

/**
 * Unlike Brigadier's class, this stub has no BUILT_IN_EXCEPTIONS provider and no switch for
 * turning off stack traces.
 */
public class CommandSyntaxException extends Exception {
	private static final int CONTEXT_AMOUNT = 10;

	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public CommandSyntaxException(String message) {
		this(null, new LiteralMessage(message));
	}

	@Override
	public String getMessage() {
		String text = message.getString();
		String context = getContext();
		if (context != null) {
			text += " at position " + cursor + ": " + context;
		}
		return text;
	}

	public Message getRawMessage() { return message; }

	public String getContext() {
		if (input == null || cursor < 0) {
			return null;
		}
		int end = Math.min(input.length(), cursor);
		int start = Math.max(0, end - CONTEXT_AMOUNT);
		return (start > 0 ? "..." : "") + input.substring(start, end) + "<--[HERE]";
	}

	public CommandExceptionType getType() { return type; }
	public String getInput() { return input; }
	public int getCursor() { return cursor; }
}
