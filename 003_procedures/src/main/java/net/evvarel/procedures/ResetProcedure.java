/*
 * Restarts the automatic clear countdown at the full configured interval without clearing any
 * items, then reports the new interval to the calling player. SetProcedure calls it after changing
 * the interval.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double TimeSeconds = 0;
		// The countdown is reset only while the rule is on; otherwise the stored value stays and
		// the player gets an error.
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			TimeSeconds = Math.max(Math.min(world.m_6106_().m_5470_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME), 3600), 30);
			// The interval is converted to ticks, so 45 seconds gives 900. syncData follows so the
			// new value is shared.
			CleardropsModVariables.MapVariables.get(world).clearCountdown = TimeSeconds * 20;
			CleardropsModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						new TextComponent(
								"ClearDrops timer reset to " + (TimeSeconds % 60 == 0 ? Math.round((TimeSeconds / 60)) : Math.round((TimeSeconds))) + (TimeSeconds % 60 == 0 ? " minute(s)." : " seconds.")),
						(false));
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"\u00A7cError: ClearDrops must be on to reset the timer. Use /cleardrops start, which will enable ClearDrops and automatically reset the timer for you"), (false));
		}
	}
}
