package net.lanvato.procedures;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

// M2 abilities of the Blade of Hell, run by BladeOfHellRightclickedProcedure when M2 is enabled and the moveset is
// not "Special". The same three moves as M2AbilitiesProcedure, stronger, with the Yoru air slash:
// - "M2 Ability: Iaido Slash" (20 haki, 40 ticks): sound quick_sheathe; every other living entity within 2 blocks of the
//   point 2 blocks ahead of the eyes takes 12 player-attack damage.
// - "M2 Ability: Dash Attack" (30 haki, 60 ticks): sound unsheathe; fires a DashAttackEntity (damage 12, knockback 2,
//   speed 3) along the look.
// - "M2 Ability: Air Slash" (40 haki, 80 ticks): sound powerful_slash; fires a YoruAirSlashEntity (damage 14,
//   knockback 1, speed 2) along the look.
// Not enough haki: "N Haki points required".
public class BladeOfHellRightclicked2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		M2AbilitiesProcedure.execute(world, x, y, z, entity, itemstack, 12, 14, MikaKatanaModModEntities.YORU_AIR_SLASH.get());
	}
}
