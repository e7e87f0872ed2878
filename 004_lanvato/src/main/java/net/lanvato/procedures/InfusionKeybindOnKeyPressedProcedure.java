/*
 * Spends 80 haki from the player's capability data to grant a burst of effects when the infusion
 * key is pressed, then puts the player on a short COOLDOWN effect. Nothing happens while COOLDOWN
 * is active, or when the player has completed neither infusion_level_2 nor infusion_level_1. Level
 * 2 is checked first and gives longer, stronger effects. Too little haki leaves everything
 * unchanged and only sends a message. The world and x, y, z are used only to place the activation
 * sound.
 */
package net.lanvato.procedures;

import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class InfusionKeybindOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only usable when the cooldown effect is not active
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MikaKatanaModModMobEffects.COOLDOWN.get())
				: false))) {
			// Advancement checks read false for anything but a ServerPlayer in a ServerLevel, so
			// for any other entity the key does nothing.
			if ((entity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2"))).m_8193_() : false : false)) {
				// Without the capability, haki is read from a fresh default PlayerVariables, and
				// the ifPresent below writes nothing.
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 80) {
					// Exactly 80 is enough and leaves 0; for example, 95 haki becomes 15. The new
					// value is synced to the player right after it is stored.
					double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 80;
					entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.haki = _setval;
						capability.syncPlayerVariables(entity);
					});
					// Level-2 grant: every effect lasts 400 ticks, with INFUSION at amplifier 2,
					// WILLPOWER at 3, f_19600_ at 9 and f_19598_ at 3.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.INFUSION.get(), 400, 2,
								false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 400, 3,
								false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 9, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 3, false, false));
					// COOLDOWN lasts only 40 ticks, so the key works again two seconds later, long
					// before the 400-tick effects end.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 40, 0,
								false, false));
					// When m_5776_ is false, the sound goes through m_5594_ with a null player at
					// the block position; otherwise m_7785_ plays it at the exact coordinates.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(
											new ResourceLocation("mika_katana_mod:infusion_activation")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(
											new ResourceLocation("mika_katana_mod:infusion_activation")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				} else {
					// The shortage message is sent only when m_5776_ is false on the player's
					// level.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("80 Haki points required"), true);
				}
			} else if ((entity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel
					? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
							.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1"))).m_8193_()
					: false
					: false)) {
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 80) {
					double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 80;
					entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.haki = _setval;
						capability.syncPlayerVariables(entity);
					});
					// Level-1 grant: 300 ticks each. INFUSION and f_19598_ are one amplifier lower
					// than at level 2, while WILLPOWER and f_19600_ match it.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.INFUSION.get(), 300, 1,
								false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 3,
								false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 9, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 40, 0,
								false, false));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(
											new ResourceLocation("mika_katana_mod:infusion_activation")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(
											new ResourceLocation("mika_katana_mod:infusion_activation")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("80 Haki points required"), true);
				}
			}
		}
	}
}
