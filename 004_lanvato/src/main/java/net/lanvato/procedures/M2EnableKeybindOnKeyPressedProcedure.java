/*
 * Flips the player's M2Enabled text between "M2 ENABLED" and "M2 DISABLED" and syncs the change to
 * the player.
 */
package net.lanvato.procedures;

import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.world.entity.Entity;

public class M2EnableKeybindOnKeyPressedProcedure {
	// Toggles the player's M2 state between enabled and disabled
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A stored value that is neither string matches neither branch, so nothing changes; with
		// no capability, ifPresent writes nothing either.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled.equals("M2 ENABLED")) {
			String _setval = "M2 DISABLED";
			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.M2Enabled = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled.equals("M2 DISABLED")) {
			String _setval = "M2 ENABLED";
			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.M2Enabled = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
