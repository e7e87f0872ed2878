// Stand-in for Brigadier's built-in exception types: the standard parse and dispatch errors.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Brigadier reaches these kinds through methods such as doubleTooLow() on the provider
 * CommandSyntaxException.BUILT_IN_EXCEPTIONS. This stub makes them public static fields instead,
 * and has no float or long range kinds and no dispatcher parse-error kind.
 */
public final class BuiltInExceptions {
	public static final Dynamic2CommandExceptionType DOUBLE_TOO_LOW = tooLow("Double");
	public static final Dynamic2CommandExceptionType DOUBLE_TOO_HIGH = tooHigh("Double");
	public static final Dynamic2CommandExceptionType INTEGER_TOO_LOW = tooLow("Integer");
	public static final Dynamic2CommandExceptionType INTEGER_TOO_HIGH = tooHigh("Integer");

	public static final DynamicCommandExceptionType LITERAL_INCORRECT = dynamic("Expected literal ", "");

	public static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
	public static final SimpleCommandExceptionType READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
	public static final DynamicCommandExceptionType READER_INVALID_ESCAPE = dynamic("Invalid escape sequence '", "' in quoted string");
	public static final DynamicCommandExceptionType READER_INVALID_BOOL = dynamic("Invalid bool, expected true or false but found '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_BOOL = simple("Expected bool");
	public static final DynamicCommandExceptionType READER_INVALID_INT = dynamic("Invalid integer '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_INT = simple("Expected integer");
	public static final DynamicCommandExceptionType READER_INVALID_LONG = dynamic("Invalid long '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_LONG = simple("Expected long");
	public static final DynamicCommandExceptionType READER_INVALID_DOUBLE = dynamic("Invalid double '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_DOUBLE = simple("Expected double");
	public static final DynamicCommandExceptionType READER_INVALID_FLOAT = dynamic("Invalid float '", "'");
	public static final SimpleCommandExceptionType READER_EXPECTED_FLOAT = simple("Expected float");
	public static final DynamicCommandExceptionType READER_EXPECTED_SYMBOL = dynamic("Expected '", "'");

	public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_COMMAND = simple("Unknown command");
	public static final SimpleCommandExceptionType DISPATCHER_INCOMPLETE_COMMAND = simple("Incomplete command");
	public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
	public static final SimpleCommandExceptionType DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

	private BuiltInExceptions() {
	}

	private static SimpleCommandExceptionType simple(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }
	private static DynamicCommandExceptionType dynamic(String before, String after) { return new DynamicCommandExceptionType(value -> new LiteralMessage(before + value + after)); }
	private static Dynamic2CommandExceptionType tooLow(String kind) { return new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage(kind + " must not be less than " + min + ", found " + found)); }
	private static Dynamic2CommandExceptionType tooHigh(String kind) { return new Dynamic2CommandExceptionType((found, max) -> new LiteralMessage(kind + " must not be more than " + max + ", found " + found)); }
}
