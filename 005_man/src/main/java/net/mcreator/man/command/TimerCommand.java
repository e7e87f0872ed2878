/*
 * Registers a "timer" command when Forge fires its command registration event. The command is
 * limited to sources that pass a level-4 check. When run, it passes the source's level and the
 * entity that ran it, or a fake player when there is none, to TimercommandProcedure and always
 * reports 0 as its result.
 */
package net.mcreator.man.command;

import net.mcreator.man.procedures.TimercommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TimerCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("timer").requires(s -> s.m_6761_(4)).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					Entity entity = arguments.getSource().m_81373_();
					// Console and command blocks have no entity, so a fake player stands in
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);

					TimercommandProcedure.execute(world, entity);
					return 0;
				}));
	}
}
