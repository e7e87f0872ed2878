package net.lanvato.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

// M2 abilities of the Sun Blade, run by SunBladeRightclickedProcedure when M2 is enabled and the moveset is not
// "Special": the Blade of Hell's three moves (BladeOfHellRightclicked2Procedure), with the Sun Blade's cooldown.
public class SunBladeRightclicked2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		BladeOfHellRightclicked2Procedure.execute(world, x, y, z, entity, itemstack);
	}
}
