/*
 * Writes the "seconds" command argument into the CLEARDROPSTIME rule and confirms it to the
 * calling player. When ClearDrops is on, it then restarts the countdown through ResetProcedure so
 * the new interval takes effect at once. When it is off, only the rule changes and the player is
 * told how to start it.
 */
package net.evvarel.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.evvarel.init.CleardropsModGameRules;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The argument is cast to int, which drops any fraction, so 45.9 is stored as 45. No clamp
		// is applied here; readers clamp to 30..3600, so a stored 10 runs as 30.
		if (world instanceof Level _level)
			_level.m_46469_().<GameRules.IntegerValue>m_46170_(CleardropsModGameRules.CLEARDROPSTIME).m_151489_((int) (DoubleArgumentType.getDouble(arguments, "seconds")), _level.m_142572_());
		if (world.m_6106_().m_5470_().m_46207_(CleardropsModGameRules.CLEARDROPSON)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Set ClearDrops timer to " + Math.round((DoubleArgumentType.getDouble(arguments, "seconds"))) + " seconds."), (false));
			// This runs after the rule is written so the reset reads the new value; it also sends
			// its own message to the player.
			ResetProcedure.execute(world, entity);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Set ClearDrops timer to " + Math.round((DoubleArgumentType.getDouble(arguments, "seconds"))) + "seconds. \u00A7cNote: ClearDrops is currently off. Use /cleardrops start to turn it on."), (false));
		}
	}
}
