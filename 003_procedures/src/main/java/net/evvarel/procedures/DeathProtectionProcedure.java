/*
 * Death protection: when a player dies while the death-protection rule is on, the next automatic
 * clear is put at least 5 minutes (6000 ticks) away, so the player has time to find their items.
 */
package net.evvarel.procedures;

import javax.annotation.Nullable;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DeathProtectionProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity());
		}
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player && world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON)) {
			if (CleardropsModVariables.MapVariables.get(world).clearCountdown < 6000) {
				CleardropsModVariables.MapVariables.get(world).clearCountdown = 6000;
				CleardropsModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
