/*
 * Raises a per-player haki value once per tick and keeps a text copy of it for an overlay.
 * onPlayerTick forwards only the END phase; the player tick event fires for both START and END, so
 * this makes execute run once per tick. Both values are written through the player-variables
 * capability and synced right after each write.
 */
package net.lanvato.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HakiRecoverProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The cap is checked before adding, so 99.5 becomes 100.5. A missing capability reads a
		// fresh default, but ifPresent then writes nothing.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki < 100) {
			{
				double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki
						+ 1;
				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.haki = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		{
			// Formatted after the increment, so it shows the new value; ##.## keeps at most two
			// decimals, so 3.14159 gives 3.14 and 100 gives 100.
			String _setval = new DecimalFormat("##.##").format((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki);
			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hakioverlay = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
