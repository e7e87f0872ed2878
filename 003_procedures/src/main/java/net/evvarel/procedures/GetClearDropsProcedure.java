/*
 * Tells the calling player whether the CLEARDROPSON rule is set, along with the command that flips
 * it.
 */
package net.evvarel.procedures;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GetClearDropsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a Player gets a reply, and only when its level's m_5776_ is false; any other entity
		// gets nothing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("ClearDrops is currently "
					+ (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON) ? "running. To disable it, run /cleardrops stop" : "off. To enable it, run /cleardrops start")), (false));
	}
}
