/*
 * Registers /cleardrops for operators (level 4). Each branch passes the source's level and the
 * entity that ran it, or a fake player when there is none, to its procedure and reports 0. The
 * bare command and the bare "deathprotection" branch report their status.
 */
package net.evvarel.command;

import java.util.function.BiConsumer;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.evvarel.procedures.ClearProcedure;
import net.evvarel.procedures.DisableDeathProtProcedure;
import net.evvarel.procedures.EnableDeathProtProcedure;
import net.evvarel.procedures.GetClearDropsProcedure;
import net.evvarel.procedures.GetDeathProtProcedure;
import net.evvarel.procedures.GetTimerProcedure;
import net.evvarel.procedures.ResetProcedure;
import net.evvarel.procedures.SetProcedure;
import net.evvarel.procedures.StartProcedure;
import net.evvarel.procedures.StopProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers on Forge's default game event bus, where RegisterCommandsEvent is posted each time the
 * command tree is built, so this runs again on every server start and data reload.
 */
@Mod.EventBusSubscriber
public class CleardropsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The level-4 check sits on the root literal, so Brigadier refuses every branch below it
		// to sources without that level. The set branch captures the context so SetProcedure can
		// read the "seconds" double itself; "set" with no number has no executes and fails as
		// incomplete. Clear ignores the entity, and deathprotection runs on its own as well as
		// through its on and off children.
		event.getDispatcher().register(Commands.m_82127_("cleardrops").requires(s -> s.m_6761_(4)).executes(arguments -> run(arguments, GetClearDropsProcedure::execute))
				.then(Commands.m_82127_("start").executes(arguments -> run(arguments, StartProcedure::execute)))
				.then(Commands.m_82127_("stop").executes(arguments -> run(arguments, StopProcedure::execute)))
				.then(Commands.m_82127_("set").then(Commands.m_82129_("seconds", DoubleArgumentType.doubleArg())
						.executes(arguments -> run(arguments, (world, entity) -> SetProcedure.execute(world, arguments, entity)))))
				.then(Commands.m_82127_("reset").executes(arguments -> run(arguments, ResetProcedure::execute)))
				.then(Commands.m_82127_("clear").executes(arguments -> run(arguments, (world, entity) -> ClearProcedure.execute(world))))
				.then(Commands.m_82127_("timer").executes(arguments -> run(arguments, GetTimerProcedure::execute)))
				.then(Commands.m_82127_("deathprotection").executes(arguments -> run(arguments, GetDeathProtProcedure::execute))
						.then(Commands.m_82127_("on").executes(arguments -> run(arguments, EnableDeathProtProcedure::execute)))
						.then(Commands.m_82127_("off").executes(arguments -> run(arguments, DisableDeathProtProcedure::execute)))));
	}

	/**
	 * Gives every branch one shape: the procedure receives the source's level and an entity that
	 * is never null.
	 */
	private static int run(CommandContext<CommandSourceStack> arguments, BiConsumer<LevelAccessor, Entity> procedure) {
		ServerLevel world = arguments.getSource().m_81372_();
		Entity entity = arguments.getSource().m_81373_();
		// Console and command blocks have no entity, so a fake player stands in
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		// The procedure runs synchronously inside the command call, and nothing here catches what
		// it throws.
		procedure.accept(world, entity);
		// Every branch reports 0 whatever the procedure did, so a command block or /execute store
		// reading the result always gets 0.
		return 0;
	}
}
