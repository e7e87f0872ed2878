/*
 * Registers a "spawnman" command when Forge fires its command registration event. When run, the
 * handler takes the source's level and the entity that ran it, or a fake player for that level
 * when there is none, and passes both to ManfromthefogOnEntityTickUpdateProcedure.
 */
package net.mcreator.man.command;

import net.mcreator.man.procedures.ManfromthefogOnEntityTickUpdateProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnmanCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Unlike the timer command, this literal has no requires predicate, so every command
		// source can see and run it.
		event.getDispatcher().register(
				Commands.m_82127_("spawnman").executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					Entity entity = arguments.getSource().m_81373_();
					// Console and command blocks have no entity, so a fake player stands in
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);

					ManfromthefogOnEntityTickUpdateProcedure.execute(world, entity);
					// The dispatcher receives 0 as the result of every run, whatever the procedure
					// did.
					return 0;
				}));
	}
}
