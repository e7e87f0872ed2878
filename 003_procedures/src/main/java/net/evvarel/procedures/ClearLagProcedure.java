/*
 * Runs the automatic item-clearing timer once per world tick. The handler counts down a shared
 * tick value kept in CleardropsModVariables.MapVariables, and when it reaches zero it runs "kill
 * @e[type=item]" through the server's command dispatcher. It then tells every player when the next
 * clear is due and reloads the countdown. Nothing happens unless the CLEARDROPSON rule is set, and
 * only a level whose m_46472_ equals Level.f_46428_ is counted. Every change to the countdown is
 * followed by syncData, so the other procedures that read or reset it see the same value.
 */
package net.evvarel.procedures;

import javax.annotation.Nullable;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.Util;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class ClearLagProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase is handled, so the countdown drops once per world tick rather than
		// once per phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null, which the private method
	 * accepts.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double TimeSeconds = 0;
		// A world that is not a Level falls back to Level.f_46428_ in this expression, so the
		// comparison passes and that world is still processed.
		if ((world instanceof Level _lvl0 ? _lvl0.m_46472_() : Level.f_46428_) != Level.f_46428_)
			return;
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			// The interval rule is clamped to 30..3600 seconds, so a setting of 10 becomes 30 and
			// 5000 becomes 3600.
			TimeSeconds = Math.max(Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
			if (CleardropsModVariables.MapVariables.get(world).clearCountdown <= 0) {
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(0, 0, 0), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"kill @e[type=item]");
				// The announcement uses whole minutes when the interval divides by 60 and seconds
				// otherwise: 120 gives "2 minute(s)." and 90 gives "90 seconds.".
				if (!world.m_5776_()) {
					MinecraftServer _mcServ = ServerLifecycleHooks.getCurrentServer();
					if (_mcServ != null)
						_mcServ.m_6846_().m_11264_(
								new TextComponent("\u00A74ClearDrops: Sucessfully cleared dropped items. Next clear in " + (TimeSeconds % 60 == 0 ? Math.round((TimeSeconds / 60)) : Math.round((TimeSeconds)))
										+ (TimeSeconds % 60 == 0 ? " minute(s)." : " seconds.")),
								ChatType.SYSTEM, Util.f_137441_);
				}
				// Reload the countdown in ticks at 20 per second, so 90 seconds gives 1800.
				CleardropsModVariables.MapVariables.get(world).clearCountdown = TimeSeconds * 20;
				CleardropsModVariables.MapVariables.get(world).syncData(world);
			} else {
				// The warnings need an exact match. That works because the countdown starts at a
				// whole multiple of 20 and falls by exactly 1 each tick.
				if (CleardropsModVariables.MapVariables.get(world).clearCountdown == 200) {
					if (!world.m_5776_()) {
						MinecraftServer _mcServ = ServerLifecycleHooks.getCurrentServer();
						if (_mcServ != null)
							_mcServ.m_6846_().m_11264_(new TextComponent("\u00A74ClearDrops: 10 Seconds until clearing all dropped items."), ChatType.SYSTEM, Util.f_137441_);
					}
				} else if (CleardropsModVariables.MapVariables.get(world).clearCountdown == 1200) {
					// The one-minute warning is skipped for intervals under 70 seconds.
					if (TimeSeconds >= 70) {
						if (!world.m_5776_()) {
							MinecraftServer _mcServ = ServerLifecycleHooks.getCurrentServer();
							if (_mcServ != null)
								_mcServ.m_6846_().m_11264_(new TextComponent("\u00A74ClearDrops: 1 minute until clearning all dropped items."), ChatType.SYSTEM, Util.f_137441_);
						}
					}
				}
				CleardropsModVariables.MapVariables.get(world).clearCountdown = CleardropsModVariables.MapVariables.get(world).clearCountdown - 1;
				CleardropsModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
