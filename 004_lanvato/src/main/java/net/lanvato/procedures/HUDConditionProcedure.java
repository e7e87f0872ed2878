/*
 * Reads showhud from the entity's player-variables capability, returning false for a null entity
 * and the default of a fresh PlayerVariables if the capability is absent.
 */
package net.lanvato.procedures;

import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.world.entity.Entity;

public class HUDConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).showhud;
	}
}
