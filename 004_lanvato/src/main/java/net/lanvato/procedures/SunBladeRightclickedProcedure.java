/*
 * Runs an item's right-click action for an entity whose capability variables have M2Enabled set to
 * exactly "M2 ENABLED". If the moveset string is the special move, it needs any one of four
 * progress keys and at least 100 haki. It then deducts the haki, works on the item stack, applies
 * four timed effects, and plays sound and particles at the given coordinates. If a requirement is
 * missing, the player gets a short message instead. Any other moveset is handed to
 * SunBladeRightclicked2Procedure unchanged.
 */
package net.lanvato.procedures;

import java.util.Random;

import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SunBladeRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double xrad = 0;
		double zrad = 0;
		double degree = 0;
		double i = 0;
		double j = 0;
		double k = 0;
		// Each capability read falls back to a fresh default PlayerVariables when the entity has
		// none, so a read never fails on a missing capability. Nothing at all happens unless
		// M2Enabled matches exactly.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled.equals("M2 ENABLED")) {
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Special")) {
				// Each of the four tests can pass only for a ServerPlayer in a ServerLevel, and
				// each checks state keyed by one resource location. Any single key is enough. On
				// the client, or for a non-player, the whole condition is false and the else
				// branch runs.
				if (((entity instanceof ServerPlayer _plrCldCheck23 && _plrCldCheck23.f_19853_ instanceof ServerLevel
						&& _plrCldCheck23.m_8960_().m_135996_(_plrCldCheck23.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_())
						|| (entity instanceof ServerPlayer _plrCldCheck24 && _plrCldCheck24.f_19853_ instanceof ServerLevel
								&& _plrCldCheck24.m_8960_()
										.m_135996_(_plrCldCheck24.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
										.m_8193_())
						|| (entity instanceof ServerPlayer _plrCldCheck25 && _plrCldCheck25.f_19853_ instanceof ServerLevel
								&& _plrCldCheck25.m_8960_()
										.m_135996_(_plrCldCheck25.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1")))
										.m_8193_())
						|| (entity instanceof ServerPlayer _plrCldCheck26 && _plrCldCheck26.f_19853_ instanceof ServerLevel
								&& _plrCldCheck26.m_8960_()
										.m_135996_(_plrCldCheck26.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2")))
										.m_8193_()))) {
					if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 100) {
						{
							// The new value is worked out from the current haki before it is
							// written, so 150 becomes 50. The write and the sync run only if the
							// capability is present, so with the default fallback the cost is
							// stored nowhere.
							final double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 100;
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.haki = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The two follow-up calls on the stack run only when this call, given 4
						// and a new Random, returns true.
						if (itemstack.m_41629_(4, new Random(), null)) {
							itemstack.m_41774_(1);
							itemstack.m_41721_(0);
						}
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						// Durations are in ticks, so 600 is 30 seconds at 20 ticks per second,
						// while the mod's COOLDOWN effect lasts only 50 ticks. Amplifiers count
						// from zero, so 4 means level 5 and 9 means level 10. The two false flags
						// make each effect non-ambient and without particles.
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 4, false, false));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 9, false, false));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 600, 4, false, false));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 50, 4, false, false));
						// The same sound is issued three times in this one call, with no delay
						// between them. The server branch passes a null player, and the client
						// branch plays it locally at the same coordinates.
						for (int index0 = 0; index0 < 3; index0++) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, new BlockPos(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:quick_sheathe")),
											SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:quick_sheathe")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
						}
						// Particles are sent only from a ServerLevel: 5 of them, spread by 1 on
						// each axis, at speed 0 around the coordinates.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123792_, x, y, z, 5, 1, 1, 1, 0);
					} else {
						// Reached when haki is below 100, for example 99. The message is sent only
						// when the player's level is not client-side.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("100 Haki points required"), (true));
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Arming Level 4 required"), (true));
				}
			} else {
				// Any moveset other than the exact special string is passed on with the same
				// arguments, so that procedure handles every other move.
				SunBladeRightclicked2Procedure.execute(world, x, y, z, entity, itemstack);
			}
		}
	}
}
