/*
 * Runs a two-tier area attack when the willpower key is pressed. While the caster has the cooldown
 * effect nothing happens. Otherwise the server player's willpower advancements pick a tier: the
 * level-2 tier is tried first, so a player holding both gets it. A chosen tier spends 20 haki from
 * the player-variables capability, grants the willpower effect and a cooldown, plays a sound, and
 * then debuffs and damages nearby entities that pass the exclusion rules. Missing haki or a
 * missing advancement only shows an action-bar message.
 */
package net.lanvato.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.lanvato.entity.EliteGuardEntity;
import net.lanvato.entity.GoldenNinjaEntity;
import net.lanvato.entity.InvisiblePervertEntity;
import net.lanvato.entity.LivingBedrockEntity;
import net.lanvato.entity.LivingStoneEntity;
import net.lanvato.entity.SkilledSwordsmanEntity;
import net.lanvato.entity.StrongestCreature1Entity;
import net.lanvato.entity.StrongestCreature2Entity;
import net.lanvato.entity.StrongestManEntity;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder; each call to execute works only from its arguments and the world, capability
 * and advancement data it reads.
 */
public class WillpowerKeybindOnKeyPressedProcedure {

	/**
	 * The entity is the caster, and x, y, z is the point used both for the sound and as the centre
	 * of the target search.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Guards every later instanceof test and capability lookup; a null caster gets no message
		// and no effect.
		if (entity == null)
			return;

		// The empty branch means an active cooldown silently blocks the ability. Each successful
		// use adds an 80-tick cooldown, so a second press within about 4 seconds does nothing.
		// Entities that are not living can never pass this test as having the cooldown.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MikaKatanaModModMobEffects.COOLDOWN.get()) : false)) {
		} else {
			// Advancement progress is only read for a ServerPlayer in a ServerLevel. Elsewhere
			// this and the level-1 test are both false, so a client-side call falls through to the
			// final message branch, which is itself suppressed off the server.
			if ((entity instanceof ServerPlayer _plrCldCheck1 && _plrCldCheck1.level instanceof ServerLevel
					? _plrCldCheck1.getAdvancements().getOrStartProgress(_plrCldCheck1.server.getAdvancements()
							.getAdvancement(new ResourceLocation("mika_katana_mod:willpower_level_2"))).isDone()
					: false)) {
				// If the capability is absent, the check reads haki from a newly constructed
				// PlayerVariables instead of failing.
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 20) {
					{
						// The new value is computed outside the lambda so it is effectively final.
						// For example, 35 haki becomes 15. The write and the sync to the client
						// happen only if the capability is present, so without it nothing is
						// deducted even though the ability still fires.
						double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 20;
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// 300 ticks is 15 seconds at 20 ticks per second. Amplifier 2 is the third
					// effect level. The two false flags make the effect non-ambient with no
					// visible particles.
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 2, false, false));
					// This cooldown is what the check at the top of execute looks for. Its 80
					// ticks are shorter than the 300-tick willpower effect.
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 80, 0, false, false));
					// On the server a null player in playSound excludes no one, so every nearby
					// client hears it. On a client only the local player hears it, through
					// playLocalSound.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mika_katana_mod:willpower_2")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mika_katana_mod:willpower_2")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// Inflating a zero-size box by 20 gives a 40-block cube, not a sphere, so
					// corner entities up to about 34.6 blocks away are included. The list is
					// sorted nearest-first by squared distance, which only changes the order in
					// which targets are hit.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(20), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(x, y, z));
								}
							}.compareDistOf(x, y, z)).collect(Collectors.toList());
					// Each entity in the box, including items and other non-living entities, is
					// tested. Only living ones can receive effects or damage.
					for (Entity entityiterator : _entfound) {
						// The caster and the nine listed mob types are never affected. The inner
						// test then also requires a max health below 70. Non-living entities read
						// as -1 and pass, but the LivingEntity checks below skip them. A Player
						// that is not a ServerPlayer counts as holding none of the listed
						// advancements.
						if (!((entityiterator instanceof EliteGuardEntity) || (entityiterator instanceof GoldenNinjaEntity)
								|| (entityiterator instanceof InvisiblePervertEntity)
								|| (entityiterator instanceof LivingBedrockEntity)
								|| (entityiterator instanceof LivingStoneEntity)
								|| (entityiterator instanceof SkilledSwordsmanEntity)
								|| (entityiterator instanceof StrongestCreature1Entity)
								|| (entityiterator instanceof StrongestCreature2Entity)
								|| (entityiterator instanceof StrongestManEntity) || (entity == entityiterator))) {
							// players holding any of these advancements are not affected
							if ((!(entityiterator instanceof Player)
									|| (!(entityiterator instanceof ServerPlayer _plrCldCheck16 && _plrCldCheck16.level instanceof ServerLevel
											? _plrCldCheck16.getAdvancements().getOrStartProgress(_plrCldCheck16.server.getAdvancements().getAdvancement(
													new ResourceLocation("mika_katana_mod:arming_level_2"))).isDone()
											: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck18 && _plrCldCheck18.level instanceof ServerLevel
													? _plrCldCheck18.getAdvancements().getOrStartProgress(_plrCldCheck18.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:arming_level_3"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck20 && _plrCldCheck20.level instanceof ServerLevel
													? _plrCldCheck20.getAdvancements().getOrStartProgress(_plrCldCheck20.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:arming_level_4"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck22 && _plrCldCheck22.level instanceof ServerLevel
													? _plrCldCheck22.getAdvancements().getOrStartProgress(_plrCldCheck22.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:observation_level_2"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck23 && _plrCldCheck23.level instanceof ServerLevel
													? _plrCldCheck23.getAdvancements().getOrStartProgress(_plrCldCheck23.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:willpower_level_2"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck24 && _plrCldCheck24.level instanceof ServerLevel
													? _plrCldCheck24.getAdvancements().getOrStartProgress(_plrCldCheck24.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:infusion_level_1"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck25 && _plrCldCheck25.level instanceof ServerLevel
													? _plrCldCheck25.getAdvancements().getOrStartProgress(_plrCldCheck25.server.getAdvancements().getAdvancement(
															new ResourceLocation("mika_katana_mod:infusion_level_2"))).isDone()
													: false)))
									&& !((entityiterator instanceof LivingEntity _livEnt
											? _livEnt.getMaxHealth()
											: -1) >= 70)) {
								// Wither at amplifier 2 and slowness and weakness at amplifier 1,
								// each for 100 ticks (5 seconds). An entity with max health 20
								// reaches this point, while one with 70 or more never does.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2, false, false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 1, false, false));
								// 9 points of magic damage, four and a half hearts, applied after
								// the effects.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.hurt(DamageSource.MAGIC, 9);
							}
						}
					}
				} else {
					// The boolean true sends the text to the action bar rather than chat. No haki
					// is spent and no cooldown is set, so the player can retry at once.
					if (entity instanceof Player _player && !_player.level.isClientSide())
						_player.displayClientMessage(new TextComponent("20 Haki points required"), true);
				}
			} else if ((entity instanceof ServerPlayer _plrCldCheck30 && _plrCldCheck30.level instanceof ServerLevel
					? _plrCldCheck30.getAdvancements().getOrStartProgress(_plrCldCheck30.server.getAdvancements()
							.getAdvancement(new ResourceLocation("mika_katana_mod:willpower_level_1"))).isDone()
					: false)) {
				// Reached only when the level-2 advancement is missing. Same 20-haki cost, but a
				// weaker result.
				if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 20) {
					{
						// Same capability read, subtract and sync as the level-2 tier. With 20
						// haki exactly, the result is 0.
						double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 20;
						entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.haki = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Amplifier 1 here, against 2 in the level-2 tier, with the same 300-tick
					// duration.
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 300, 1, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.addEffect(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 80, 0, false, false));
					// Same server and client split as the level-2 tier, but with the level-1 sound
					// key.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mika_katana_mod:willpower_1")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("mika_katana_mod:willpower_1")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// An inflation of 5 gives a 10-block cube, far smaller than the 40-block cube
					// of the level-2 tier.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double x, double y, double z) {
									return Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(x, y, z));
								}
							}.compareDistOf(x, y, z)).collect(Collectors.toList());
					for (Entity entityiterator : _entfound) {
						// Same mob-type and caster exclusion. The player immunity list that
						// follows is wider than the level-2 list: ten advancements, adding arming,
						// observation and willpower level 1. A player with only willpower level 1
						// therefore resists this tier but not the stronger one.
						if ((!((entityiterator instanceof EliteGuardEntity) || (entityiterator instanceof GoldenNinjaEntity)
								|| (entityiterator instanceof InvisiblePervertEntity)
								|| (entityiterator instanceof LivingBedrockEntity)
								|| (entityiterator instanceof LivingStoneEntity)
								|| (entityiterator instanceof SkilledSwordsmanEntity)
								|| (entityiterator instanceof StrongestCreature1Entity)
								|| (entityiterator instanceof StrongestCreature2Entity)
								|| (entityiterator instanceof StrongestManEntity) || (entity == entityiterator)))) {
							// players holding any of these advancements are not affected
							if ((!(entityiterator instanceof Player)
									|| (!(entityiterator instanceof ServerPlayer _plrCldCheck46 && _plrCldCheck46.level instanceof ServerLevel
											? _plrCldCheck46.getAdvancements().getOrStartProgress(_plrCldCheck46.server.getAdvancements()
													.getAdvancement(new ResourceLocation("mika_katana_mod:arming_level_1"))).isDone()
											: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck48 && _plrCldCheck48.level instanceof ServerLevel
													? _plrCldCheck48.getAdvancements().getOrStartProgress(_plrCldCheck48.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:arming_level_2"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck50 && _plrCldCheck50.level instanceof ServerLevel
													? _plrCldCheck50.getAdvancements().getOrStartProgress(_plrCldCheck50.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:arming_level_3"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck52 && _plrCldCheck52.level instanceof ServerLevel
													? _plrCldCheck52.getAdvancements().getOrStartProgress(_plrCldCheck52.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:arming_level_4"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck54 && _plrCldCheck54.level instanceof ServerLevel
													? _plrCldCheck54.getAdvancements().getOrStartProgress(_plrCldCheck54.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:observation_level_1"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck56 && _plrCldCheck56.level instanceof ServerLevel
													? _plrCldCheck56.getAdvancements().getOrStartProgress(_plrCldCheck56.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:observation_level_2"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck58 && _plrCldCheck58.level instanceof ServerLevel
													? _plrCldCheck58.getAdvancements().getOrStartProgress(_plrCldCheck58.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:willpower_level_1"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck60 && _plrCldCheck60.level instanceof ServerLevel
													? _plrCldCheck60.getAdvancements().getOrStartProgress(_plrCldCheck60.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:willpower_level_2"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck62 && _plrCldCheck62.level instanceof ServerLevel
													? _plrCldCheck62.getAdvancements().getOrStartProgress(_plrCldCheck62.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:infusion_level_1"))).isDone()
													: false)
											&& !(entityiterator instanceof ServerPlayer _plrCldCheck64 && _plrCldCheck64.level instanceof ServerLevel
													? _plrCldCheck64.getAdvancements().getOrStartProgress(_plrCldCheck64.server.getAdvancements()
															.getAdvancement(new ResourceLocation("mika_katana_mod:infusion_level_2"))).isDone()
													: false)))
									&& !((entityiterator instanceof LivingEntity _livEnt
											? _livEnt.getMaxHealth()
											: -1) >= 70)) {
								// Shorter and weaker than the level-2 tier: wither, slowness and
								// weakness all at amplifier 1 for 80 ticks.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity)
									_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 80, 1, false, false));
								// 5 magic damage, against 9 in the level-2 tier.
								if (entityiterator instanceof LivingEntity _entity)
									_entity.hurt(DamageSource.MAGIC, 5);
							}
						}
					}
				} else {
					// Same action-bar notice as the level-2 tier. No deduction and no cooldown
					// happen.
					if (entity instanceof Player _player && !_player.level.isClientSide())
						_player.displayClientMessage(new TextComponent("20 Haki points required"), true);
				}
			} else {
				// Reached when the player holds neither willpower advancement, or when the caster
				// is not a ServerPlayer in a ServerLevel. No cooldown is applied. On the client
				// the isClientSide test keeps the message from showing.
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(new TextComponent("Willpower Level 1+ required"), true);
			}
		}
	}
}
