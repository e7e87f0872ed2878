/*
 * Advances a player's stored M2 ability label one step around a loop each time it runs, and the
 * loop's length depends on which mod advancements the player holds. The label is the m2_moveset
 * field of the MikaKatanaModModVariables player capability. Each branch reads it, picks the next
 * string, writes it back and calls syncPlayerVariables. Any of six advancement ids opens a
 * four-ability loop, arming_level_1 alone opens a three-ability loop, and everyone else gets a
 * two-ability loop. A label matching none of the four expected strings is left unchanged.
 */
package net.lanvato.procedures;

import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class M2KeybindOnKeyPressedProcedure {
	/**
	 * Runs for the entity that pressed the key. Each call makes at most one transition, because
	 * the branches form one if/else-if chain and a label changed in one branch is not tested again
	 * by a later one.
	 */
	public static void execute(Entity entity) {
		// A null entity does nothing, which also keeps the getCapability calls below from running
		// on null.
		if (entity == null)
			return;
		// Cycle to the next M2 ability; which abilities are available depends on the unlocked advancements
		if (entity instanceof ServerPlayer _plr19 && _plr19.f_19853_ instanceof ServerLevel
				&& _plr19.m_8960_().m_135996_(_plr19.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_()
				|| entity instanceof ServerPlayer _plr20 && _plr20.f_19853_ instanceof ServerLevel
						&& _plr20.m_8960_().m_135996_(_plr20.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_()
				|| entity instanceof ServerPlayer _plr21 && _plr21.f_19853_ instanceof ServerLevel
						&& _plr21.m_8960_().m_135996_(_plr21.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_()
				|| entity instanceof ServerPlayer _plr22 && _plr22.f_19853_ instanceof ServerLevel
						&& _plr22.m_8960_().m_135996_(_plr22.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_()
				|| entity instanceof ServerPlayer _plr23 && _plr23.f_19853_ instanceof ServerLevel
						&& _plr23.m_8960_().m_135996_(_plr23.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1"))).m_8193_()
				|| entity instanceof ServerPlayer _plr24 && _plr24.f_19853_ instanceof ServerLevel
						&& _plr24.m_8960_().m_135996_(_plr24.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2"))).m_8193_()) {
			// When the capability is absent, the read falls back to a fresh default
			// PlayerVariables, so the comparison still has an object to test. The write below uses
			// ifPresent and stores nothing in that case.
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Special")) {
				// Kept in a local so the lambda can capture it. In the four-step loop, Special
				// goes to Iaido Slash, then Dash Attack, then Air Slash, then back to Special.
				String newMoveset = "M2 Ability: Iaido Slash";

				// The field is set and synced inside the same lambda, so the stored value and the
				// synced copy stay in step. Every branch repeats this pair.
				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Iaido Slash")) {
				String newMoveset = "M2 Ability: Dash Attack";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Dash Attack")) {
				String newMoveset = "M2 Ability: Air Slash";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Air Slash")) {
				// Air Slash wraps back to Special, which closes the four-step loop.
				String newMoveset = "M2 Ability: Special";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (entity instanceof ServerPlayer _plr67 && _plr67.f_19853_ instanceof ServerLevel
				&& _plr67.m_8960_().m_135996_(_plr67.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1"))).m_8193_()) {
			// Reached only when none of the six advancements above is held but arming_level_1 is.
			// Air Slash is left out here, so the loop is Special, Iaido Slash, Dash Attack,
			// Special.
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Special")) {
				String newMoveset = "M2 Ability: Iaido Slash";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Iaido Slash")) {
				String newMoveset = "M2 Ability: Dash Attack";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Dash Attack")) {
				// At this tier, Dash Attack wraps to Special instead of moving on to Air Slash.
				String newMoveset = "M2 Ability: Special";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Air Slash")) {
				// This tier's loop never produces a stored Air Slash label, so one found here is
				// reset to Special.
				String newMoveset = "M2 Ability: Special";

				entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.m2_moveset = newMoveset;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Special")) {
			// Fallback tier for players holding neither advancement set. It also covers any entity
			// that is not a ServerPlayer, since every advancement test above requires one. The
			// loop is just Special and Iaido Slash.
			String newMoveset = "M2 Ability: Iaido Slash";

			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.m2_moveset = newMoveset;
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Iaido Slash")) {
			// Iaido Slash returns to Special. For example, two presses starting from Special give
			// Iaido Slash and then Special again.
			String newMoveset = "M2 Ability: Special";

			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.m2_moveset = newMoveset;
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Dash Attack")) {
			// Dash Attack cannot be reached in this tier, so a stored Dash Attack label is reset
			// to Special on the next press.
			String newMoveset = "M2 Ability: Special";

			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.m2_moveset = newMoveset;
				capability.syncPlayerVariables(entity);
			});
		} else if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Air Slash")) {
			// Air Slash is likewise outside this tier's loop and is reset to Special.
			String newMoveset = "M2 Ability: Special";

			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.m2_moveset = newMoveset;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
