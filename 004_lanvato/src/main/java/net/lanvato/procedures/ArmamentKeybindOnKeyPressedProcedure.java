/*
 * Handles a key press that spends 50 haki to grant a timed bundle of mod and vanilla effects,
 * scaled by the highest arming advancement the server player has completed. A short cooldown
 * effect blocks repeat presses. Each tier follows the same order: check haki, deduct and sync it,
 * apply the effects, start the cooldown, then play the activation sound. Players without enough
 * haki or without any arming advancement get an action-bar message instead.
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

public class ArmamentKeybindOnKeyPressedProcedure {
	/**
	 * The entity may be null. The world and coordinates are used only to place the sound, and
	 * every result is a side effect on the entity, its capability or the level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// While the cooldown effect is active the whole press is ignored with no message, so
		// repeated presses within its 30 ticks do nothing.
		if (!(entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MikaKatanaModModMobEffects.COOLDOWN.get()))) {
			// Tiers are tested from highest to lowest, so a player holding several arming
			// advancements gets only the strongest bundle. Advancement progress is read only for a
			// ServerPlayer in a ServerLevel. Any other entity, or a client-side call, fails every
			// test and falls through to the final message branch. Completing willpower_level_2
			// alone also unlocks this top tier.
			if ((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel
					&& _plr0.m_8960_().m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_())
					|| (entity instanceof ServerPlayer _plr13 && _plr13.f_19853_ instanceof ServerLevel
							&& _plr13.m_8960_().m_135996_(_plr13.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_())) {
				// If the capability is absent, orElse supplies a fresh default PlayerVariables, so
				// the check reads that default's haki instead of throwing.
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 50) {
					{
						// Haki is read again and reduced by 50; for example, 80 becomes 30. The
						// check above guarantees the result is not negative.
						final double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 50;
						// ifPresent writes only when the capability exists. It then syncs the
						// value so the client sees the new haki; without the sync the client copy
						// would keep the old amount.
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Each MobEffectInstance takes the effect, a duration in ticks, an amplifier,
					// and ambient and visible flags, both false here. At 20 ticks per second, 300
					// ticks is 15 seconds, and amplifier 4 means level 5.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 300, 4, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 300, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 4, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 300, 0, false, false));
					// The cooldown lasts 30 ticks (1.5 seconds), far shorter than the 300-tick
					// bonuses, and it is the effect the entry check tests.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 30, 0, false, false));
					// On the server the sound is played with no excluded player, so nearby clients
					// hear it. On the client it is played locally only, with distance delay off.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				} else {
					// The message goes to the action bar and is sent only server-side, so it is
					// not shown twice.
					if (entity instanceof Player _player) {
						if (!_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("50 Haki points required"), (true));
					}
				}
			} else if (entity instanceof ServerPlayer _plr26 && _plr26.f_19853_ instanceof ServerLevel
					&& _plr26.m_8960_().m_135996_(_plr26.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_()) {
				// This uses the same 50-haki gate and deduction as the top tier; only the effect
				// levels below differ.
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 50) {
					{
						final double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 50;
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 300, 3, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 300, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 4, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 300, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 30, 0, false, false));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				} else {
					if (entity instanceof Player _player) {
						if (!_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("50 Haki points required"), (true));
					}
				}
			} else if (entity instanceof ServerPlayer _plr39 && _plr39.f_19853_ instanceof ServerLevel
					&& _plr39.m_8960_().m_135996_(_plr39.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_()) {
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 50) {
					{
						final double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 50;
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 300, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 2, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 30, 0, false, false));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				} else {
					if (entity instanceof Player _player) {
						if (!_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("50 Haki points required"), (true));
					}
				}
			} else if (entity instanceof ServerPlayer _plr52 && _plr52.f_19853_ instanceof ServerLevel
					&& _plr52.m_8960_().m_135996_(_plr52.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1"))).m_8193_()) {
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 50) {
					{
						final double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 50;
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 200, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 200, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, false));
					// The cooldown stays at 30 ticks in every tier, so tier affects only the
					// bonuses, not the retry delay.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 30, 0, false, false));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:armament_activation")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				} else {
					if (entity instanceof Player _player) {
						if (!_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("50 Haki points required"), (true));
					}
				}
			} else {
				if (entity instanceof Player _player) {
					if (!_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Arming Level 1+ required"), (true));
				}
			}
		}
	}
}
