// Stand-in for Minecraft's Commands: the server's command tree, with the vanilla commands the parts run and summon; Forge's RegisterCommandsEvent adds the parts' own.
package net.minecraft.commands;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.commands.AttributeCommand;
import net.minecraft.server.commands.KillCommand;
import net.minecraft.server.commands.SummonCommand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private static final Logger LOGGER = LogManager.getLogger();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/**
	 * Only these three vanilla commands are registered, where Minecraft registers its full set,
	 * before Forge's event adds others.
	 */
	public Commands() {
		AttributeCommand.m_136436_(dispatcher);
		KillCommand.m_137807_(dispatcher);
		SummonCommand.m_138816_(dispatcher);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** Runs a command line as the source; a failure is reported to the source and gives 0. */
	public int m_82117_(CommandSourceStack source, String command) {
		// Unlike Forge, no CommandEvent is posted first, so listeners cannot cancel or change the
		// command.
		StringReader reader = new StringReader(command);
		if (reader.canRead() && reader.peek() == '/')
			reader.skip();
		try {
			return dispatcher.execute(reader, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(new TextComponent(e.getMessage()));
		} catch (RuntimeException e) {
			LOGGER.error("Command exception: {}", command, e);
			source.m_81352_(new TextComponent("An unexpected error occurred trying to execute that command"));
		}
		return 0;
	}
}
