/*
 * Runs the ninjato right-click ability when the player's capability says M2 is on and the moveset
 * is "M2 Ability: Special"; any other moveset goes to M2AbilitiesProcedure instead. One of three
 * tiers is chosen by testing the ResourceLocations willpower_level_2, observation_level_2 and
 * observation_level_1 in that order, so the first one that passes wins. Each tier takes 40 haki,
 * sets an item cooldown, puts effects on the user, raises a player flag for 60 server ticks, plays
 * sound and particles, and schedules delayed effects on entities near the point. Each delay is a
 * one-off Forge event bus listener that counts server ticks and then unregisters itself; the tiers
 * differ only in those delayed effects.
 */
package net.lanvato.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state; all per-use state lives in the capability, the item stack and the short-lived
 * listener objects made inside execute.
 */
public class NinjatoRightclickedProcedure {
	/**
	 * x, y, z is the point used for particles, sounds and the entity search, and it can differ
	 * from the entity's own position; itemstack is the held stack that takes the damage and the
	 * cooldown.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// If the capability is absent, orElse returns a fresh PlayerVariables, so the string
		// checks run against its default values instead of throwing.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled.equals("M2 ENABLED")) {
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset
					.equals("M2 Ability: Special")) {
				// Only a ServerPlayer in a ServerLevel can pass any tier test, so for other
				// entities or on the client the chain falls through to the final else branch.
				if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel && _plr.m_8960_()
						.m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_()) {
					// The cost is checked against the haki value as it is before the subtraction;
					// exactly 40 is enough, and 40 leaves 0.
					if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 40) {
						{
							// Worked example: haki 55 gives _setval 15. The value is computed once
							// and then written back, so nothing can subtract twice within this
							// call.
							double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 40;
							// ifPresent writes nothing when the capability is missing, even though
							// the check above passed against the orElse default; the sync call
							// sends the new value out after each write.
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								MikaKatanaModModVariables.PlayerVariables _vars = capability;
								_vars.haki = _setval;
								_vars.syncPlayerVariables(entity);
							});
						}
						// When this call returns true, the stack is shrunk by one and m_41721_(0)
						// is called on it; any other result leaves the stack count as it was.
						if (itemstack.m_41629_(10, new Random(), null)) {
							itemstack.m_41774_(1);
							itemstack.m_41721_(0);
						}
						// The cooldown is keyed on the item from m_41720_, not on this stack, so
						// it covers every stack of that item the player holds.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						// Both user effects last 30 ticks at amplifier 14, and neither shows
						// ambient or particle flags because both booleans are false.
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						// The flag is only raised and timed when f_35937_ is false; if that is
						// already true, the flag is left alone and no restore timer is started.
						// m_6885_ follows each change so the new state is pushed out.
						if (!((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.m_150110_().f_35937_ : false))) {
							if (entity instanceof Player _player)
								_player.m_150110_().f_35934_ = true;
							if (entity instanceof Player _player)
								_player.m_6885_();
							{
								// the flag set above is cleared again after 60 server ticks
								new Object() {
									// Counts END-phase server ticks since start; the listener
									// fires when the count reaches waitTicks, so a wait of 60
									// fires on the 60th tick.
									private int ticks = 0;
									private float waitTicks;
									private LevelAccessor world;

									// Registering makes the Forge bus call tick on every server
									// tick until run unregisters this object.
									public void start(LevelAccessor world, int waitTicks) {
										this.waitTicks = waitTicks;
										MinecraftForge.EVENT_BUS.register(this);
										this.world = world;
									}

									@SubscribeEvent
									public void tick(TickEvent.ServerTickEvent event) {
										// Only the END phase counts, so each server tick adds
										// exactly one, not two.
										if (event.phase == TickEvent.Phase.END) {
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									// The restore uses the captured entity even if it has logged
									// out or died in the meantime; the flag is cleared whether or
									// not it was true before the timer started.
									private void run() {
										if (entity instanceof Player _player) {
											_player.m_150110_().f_35934_ = false;
											_player.m_6885_();
										}
										// Unregistering in run stops further ticks from calling
										// run again, so the restore happens only once per use.
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 60);
							}
						}
						// Particles are only sent when world is a ServerLevel; on any other
						// LevelAccessor this step does nothing.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123808_, x, y, z, 60, 3, 0, 3, 0);
						{
							// The same blade_clash sound is played twice at the same spot and
							// volume, which stacks it for a louder hit.
							for (int index0 = 0; index0 < 2; index0++) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										// The BlockPos constructor turns the double coordinates
										// into a block position, so the sound comes from that
										// block rather than the exact point.
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1,
												1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
						{
							// The search box is the zero-size box at the point grown by 3.5 on
							// every axis, a 7×7×7 cube; for example, a point at x = 10 searches x
							// from 6.5 to 13.5.
							final Vec3 _center = new Vec3(x, y, z);
							// The predicate accepts every entity, the user included; results are
							// sorted nearest first by squared distance from the point.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							// The list is fixed now: an entity that leaves the box during the
							// 30-tick wait is still marked, and one that arrives later is not.
							for (Entity entityiterator : _entfound) {
								{
									// nearby entities other than the user are marked after 30 server ticks
									new Object() {
										private int ticks = 0;
										private float waitTicks;
										private LevelAccessor world;

										public void start(LevelAccessor world, int waitTicks) {
											this.waitTicks = waitTicks;
											MinecraftForge.EVENT_BUS.register(this);
											this.world = world;
										}

										@SubscribeEvent
										public void tick(TickEvent.ServerTickEvent event) {
											if (event.phase == TickEvent.Phase.END) {
												this.ticks += 1;
												if (this.ticks >= this.waitTicks)
													run();
											}
										}

										private void run() {
											// The user is skipped here rather than in the search;
											// non-living entities receive nothing, but their
											// listener still fires and unregisters.
											if (entity != entityiterator) {
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.NINJATO_TARGET.get(), 40, 3, (false), (false)));
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3, (false), (false)));
											}
											// Each entity in the list has its own listener, so a
											// crowd of n entities registers n listeners that all
											// fire on the same tick.
											MinecraftForge.EVENT_BUS.unregister(this);
										}
									}.start(world, 30);
								}
							}
						}
					} else {
						// The message is only shown when the player's level is not on the client
						// side; the true argument passes the text to m_5661_ as its second
						// parameter.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("40 Haki points required"), true);
					}
				} else if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel && _plr.m_8960_()
						.m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:observation_level_2"))).m_8193_()) {
					// Observation level 2 tier: the cost, user effects, flag timer, sound and
					// particles match the top tier; only the delayed target effects differ.
					if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 40) {
						{
							double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 40;
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								MikaKatanaModModVariables.PlayerVariables _vars = capability;
								_vars.haki = _setval;
								_vars.syncPlayerVariables(entity);
							});
						}
						if (itemstack.m_41629_(10, new Random(), null)) {
							itemstack.m_41774_(1);
							itemstack.m_41721_(0);
						}
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						if (!((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.m_150110_().f_35937_ : false))) {
							if (entity instanceof Player _player)
								_player.m_150110_().f_35934_ = true;
							if (entity instanceof Player _player)
								_player.m_6885_();
							{
								// Same 60-tick flag restore as the top tier, again started only
								// when f_35937_ was false.
								new Object() {
									private int ticks = 0;
									private float waitTicks;
									private LevelAccessor world;

									public void start(LevelAccessor world, int waitTicks) {
										this.waitTicks = waitTicks;
										MinecraftForge.EVENT_BUS.register(this);
										this.world = world;
									}

									@SubscribeEvent
									public void tick(TickEvent.ServerTickEvent event) {
										if (event.phase == TickEvent.Phase.END) {
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									private void run() {
										if (entity instanceof Player _player) {
											_player.m_150110_().f_35934_ = false;
											_player.m_6885_();
										}
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 60);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123808_, x, y, z, 60, 3, 0, 3, 0);
						{
							for (int index1 = 0; index1 < 2; index1++) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1,
												1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							// Same nearest-first list from the 7-block cube, with one 30-tick
							// listener per entity, the user included.
							for (Entity entityiterator : _entfound) {
								{
									new Object() {
										private int ticks = 0;
										private float waitTicks;
										private LevelAccessor world;

										public void start(LevelAccessor world, int waitTicks) {
											this.waitTicks = waitTicks;
											MinecraftForge.EVENT_BUS.register(this);
											this.world = world;
										}

										@SubscribeEvent
										public void tick(TickEvent.ServerTickEvent event) {
											if (event.phase == TickEvent.Phase.END) {
												this.ticks += 1;
												if (this.ticks >= this.waitTicks)
													run();
											}
										}

										private void run() {
											if (entity != entityiterator) {
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.NINJATO_TARGET.get(), 30, 2, (false), (false)));
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 2, (false), (false)));
											}
											MinecraftForge.EVENT_BUS.unregister(this);
										}
									}.start(world, 30);
								}
							}
						}
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("40 Haki points required"), true);
					}
				} else if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel && _plr.m_8960_()
						.m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:observation_level_1"))).m_8193_()) {
					// Observation level 1 tier: still costs 40 haki and applies the same user
					// effects and cooldown as the higher tiers.
					if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 40) {
						{
							double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 40;
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								MikaKatanaModModVariables.PlayerVariables _vars = capability;
								_vars.haki = _setval;
								_vars.syncPlayerVariables(entity);
							});
						}
						if (itemstack.m_41629_(10, new Random(), null)) {
							itemstack.m_41774_(1);
							itemstack.m_41721_(0);
						}
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 14, (false), (false)));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.MAIN_HAND, true);
						if (!((entity instanceof Player _plrCldCheck1 ? _plrCldCheck1.m_150110_().f_35937_ : false))) {
							if (entity instanceof Player _player)
								_player.m_150110_().f_35934_ = true;
							if (entity instanceof Player _player)
								_player.m_6885_();
							{
								new Object() {
									private int ticks = 0;
									private float waitTicks;
									private LevelAccessor world;

									public void start(LevelAccessor world, int waitTicks) {
										this.waitTicks = waitTicks;
										MinecraftForge.EVENT_BUS.register(this);
										this.world = world;
									}

									@SubscribeEvent
									public void tick(TickEvent.ServerTickEvent event) {
										if (event.phase == TickEvent.Phase.END) {
											this.ticks += 1;
											if (this.ticks >= this.waitTicks)
												run();
										}
									}

									private void run() {
										if (entity instanceof Player _player) {
											_player.m_150110_().f_35934_ = false;
											_player.m_6885_();
										}
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 60);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123808_, x, y, z, 60, 3, 0, 3, 0);
						{
							for (int index2 = 0; index2 < 2; index2++) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1,
												1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
							}
						}
						{
							final Vec3 _center = new Vec3(x, y, z);
							// This box, like the one in the other tiers, has a fixed radius of 3.5
							// blocks whatever the tier.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(7 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								{
									new Object() {
										private int ticks = 0;
										private float waitTicks;
										private LevelAccessor world;

										public void start(LevelAccessor world, int waitTicks) {
											this.waitTicks = waitTicks;
											MinecraftForge.EVENT_BUS.register(this);
											this.world = world;
										}

										@SubscribeEvent
										public void tick(TickEvent.ServerTickEvent event) {
											if (event.phase == TickEvent.Phase.END) {
												this.ticks += 1;
												if (this.ticks >= this.waitTicks)
													run();
											}
										}

										private void run() {
											if (entity != entityiterator) {
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.NINJATO_TARGET.get(), 30, 1, (false), (false)));
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, (false), (false)));
											}
											MinecraftForge.EVENT_BUS.unregister(this);
										}
									}.start(world, 30);
								}
							}
						}
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("40 Haki points required"), true);
					}
				} else {
					// This branch is reached by players who pass none of the three tests, and also
					// by any entity that is not a ServerPlayer in a ServerLevel; only players not
					// on the client side see the message.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Observation Level 1+ required"), true);
				}
			} else {
				// Any moveset other than the special one is handed over with the same arguments,
				// so haki, cooldown and effects for it are left entirely to M2AbilitiesProcedure.
				M2AbilitiesProcedure.execute(world, x, y, z, entity, itemstack);
			}
		}
	}
}
