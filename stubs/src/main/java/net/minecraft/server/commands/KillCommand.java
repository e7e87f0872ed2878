// Stand-in for Minecraft's kill command: kills the source, or the entities a selector finds.
package net.minecraft.server.commands;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;

public class KillCommand {
	public static void m_137807_(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("kill").requires(s -> s.m_6761_(2)).executes(ctx -> kill(ctx.getSource(), List.of(ctx.getSource().m_81373_())))
				.then(Commands.m_82129_("targets", EntityArgument.m_91460_()).executes(ctx -> kill(ctx.getSource(), EntityArgument.m_91461_(ctx, "targets")))));
	}

	private static int kill(CommandSourceStack source, Collection<? extends Entity> targets) {
		for (Entity entity : targets)
			entity.m_6074_();
		// The game sends translated feedback here, and this stub sends literal English instead.
		source.m_81354_(new TextComponent(targets.size() == 1 ? "Killed " + targets.iterator().next().m_7755_().getString() : "Killed " + targets.size() + " entities"), true);
		return targets.size();
	}
}
