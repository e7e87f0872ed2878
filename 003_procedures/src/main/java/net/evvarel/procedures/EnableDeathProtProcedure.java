/*
 * Turns the CLEARDROPSDEATHPROTECTIONON rule on and tells the calling player.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EnableDeathProtProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the rule is written, so nothing changes.
		if (entity == null)
			return;
		// The rule is written only when the world is a Level; for any other accessor the message
		// is still sent.
		if (world instanceof Level _level)
			_level.m_46469_().<GameRules.BooleanValue>m_46170_(CleardropsModGameRules.CLEARDROPSDEATHPROTECTIONON).m_46246_(true, _level.m_142572_());
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("ClearDrops death protection is now on. This gives players a guaranteed 5 minutes to find their items after dying."), (false));
	}
}
