/*
 * Turns ClearDrops off by clearing the CLEARDROPSON rule and tells the calling player.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class StopProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The countdown and interval rule are kept as they are. The tick handler simply stops
		// counting while the rule is off, and StartProcedure reloads the countdown on restart.
		if (world instanceof Level _level)
			_level.m_46469_().<GameRules.BooleanValue>m_46170_(CleardropsModGameRules.CLEARDROPSON).m_46246_(false, _level.m_142572_());
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("ClearDrops is now off. Your settings are still stored."), (false));
	}
}
