/*
 * /timer: ends the timer of every man from the fog within 64 blocks of the entity that ran it, so
 * each turns into the aggressive man on its next tick, and tells that entity how many there were.
 */
package net.mcreator.man.procedures;

import java.util.List;

import net.mcreator.man.entity.ManfromthefogEntity;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class TimercommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		List<ManfromthefogEntity> men = world.m_6443_(ManfromthefogEntity.class, AABB.m_165882_(entity.m_20182_(), 128, 128, 128), e -> true);
		for (ManfromthefogEntity man : men)
			man.getPersistentData().m_128347_("timer", 1200);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("Ended the timer of " + men.size() + " man from the fog."), false);
	}
}
