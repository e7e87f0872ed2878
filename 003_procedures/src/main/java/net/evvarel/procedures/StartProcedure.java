/*
 * Turns ClearDrops on, loads the countdown with the full clamped interval in ticks, and tells the
 * calling player how long the timer runs.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Loading the countdown here means the tick handler starts from a full interval rather
		// than a leftover or zero value that would clear at once; a rule of 600 gives 12000 ticks.
		CleardropsModVariables.MapVariables.get(world).clearCountdown = Math.max(Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30) * 20;
		CleardropsModVariables.MapVariables.get(world).syncData(world);
		if (world instanceof Level _level)
			_level.m_46469_().<GameRules.BooleanValue>m_46170_(CleardropsModGameRules.CLEARDROPSON).m_46246_(true, _level.m_142572_());
		// This message always shows seconds, so 600 shows as "600 seconds" rather than in minutes.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("ClearDrops is now on. Timer started for "
					+ Math.round((Math.max(Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30))) + " seconds."), (false));
	}
}
