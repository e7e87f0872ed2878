/*
 * Handles a right-click with the katana: it reads the entity's capability variables and either
 * hands off to M2AbilitiesProcedure or runs a timed special attack. The attack is gated on a mode
 * string, a progress check on named advancement ids and a haki cost. Once it passes, it spends
 * haki and durability, sets a cooldown, applies effects, and plays sound and particles. Timed
 * steps are anonymous objects registered on the Forge event bus that count server tick END phases
 * and unregister at the end of their run. Four chat lines go out about 30 ticks apart, while a
 * separate 90-tick timer deals area damage around the caster.
 */
package net.lanvato.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetheriteKatanaRightclickedProcedure {
	/**
	 * The x, y and z arguments place only the opening sound and particles; the delayed strike
	 * reads the entity's own position when it fires.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Each capability read falls back to a fresh PlayerVariables when the capability is
		// absent, so an entity without it is compared against default values instead of failing.
		// Any value other than this exact M2Enabled string does nothing.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled.equals("M2 ENABLED")) {
			// Only the exact special-mode string runs the attack here; any other moveset value is
			// delegated to M2AbilitiesProcedure with the same arguments.
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset.equals("M2 Ability: Special")) {
				// Passes only for a ServerPlayer whose progress on at least one of the three ids
				// reports done. If none passes, the else branch shows the Arming Level message.
				if (((entity instanceof ServerPlayer _plr1 && _plr1.f_19853_ instanceof ServerLevel
						&& _plr1.m_8960_().m_135996_(_plr1.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3")))
								.m_8193_())
						|| (entity instanceof ServerPlayer _plr3 && _plr3.f_19853_ instanceof ServerLevel
								&& _plr3.m_8960_().m_135996_(_plr3.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
										.m_8193_())
						|| (entity instanceof ServerPlayer _plr5 && _plr5.f_19853_ instanceof ServerLevel
								&& _plr5.m_8960_().m_135996_(_plr5.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
										.m_8193_()))) {
					// The check and the deduction both use 40, so this step never drives haki
					// below zero. For example, 55 leaves 15, while 39 falls through to the
					// action-bar message.
					if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 40) {
						{
							double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 40;
							// The write happens only when the capability is present, and
							// syncPlayerVariables sends the new value right after it is set.
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.haki = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							ItemStack _ist = itemstack;
							// Applies 10 points of durability damage. When that call reports the
							// stack broke, one item is removed and its damage is reset to zero.
							if (_ist.m_41629_(10, new Random(), null)) {
								_ist.m_41774_(1);
								_ist.m_41721_(0);
							}
						}
						// The 500-tick cooldown is keyed on the item type, so it blocks every
						// stack of that item, not only this one.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
						// Both effects use amplifier 14 and false flags, so neither is ambient nor
						// shows particles; they last 90 and 60 ticks.
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 14, false, false));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 14, false, false));
						// Broadcasts only on the server side, and the line is skipped when no
						// running server is returned.
						if (!world.m_5776_()) {
							MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
							if (_mcserv != null)
								_mcserv.m_6846_().m_11264_(new TextComponent("The nine mountains and eight seas constitute one world!"), ChatType.SYSTEM, Util.f_137441_);
						}
						// These timers form a chain: each broadcasts its line, starts the next
						// with a 30-tick wait, then unregisters. The lines therefore land at
						// roughly 0, 30, 60 and 90 ticks after the cast.
						new Object() {
							private int ticks = 0;
							private float waitTicks;
							private LevelAccessor world;

							// Registering hands this object to the event bus so its tick handler
							// receives server ticks; each new instance counts from zero.
							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								// Only END phases are counted, so each server tick adds exactly
								// one. Once the count meets the wait, run is called, and run
								// unregisters the object so it fires a single time.
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								if (!world.m_5776_()) {
									MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
									if (_mcserv != null)
										_mcserv.m_6846_().m_11264_(new TextComponent("A thousand of them form a small chiliocosm!"), ChatType.SYSTEM, Util.f_137441_);
								}
								// This second step is created only after the first line has been
								// broadcast.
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
										if (!world.m_5776_()) {
											MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
											if (_mcserv != null)
												_mcserv.m_6846_().m_11264_(new TextComponent("And when I gather and cube that chiliocosm, there's nothing I can't cut!"), ChatType.SYSTEM,
														Util.f_137441_);
										}
										// Last step of the chain: it starts no follower and only
										// broadcasts the final line before unregistering.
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
												if (!world.m_5776_()) {
													MinecraftServer _mcserv = ServerLifecycleHooks.getCurrentServer();
													if (_mcserv != null)
														_mcserv.m_6846_().m_11264_(new TextComponent("The Billion-fold World Trichiliocosm!"), ChatType.SYSTEM, Util.f_137441_);
												}
												MinecraftForge.EVENT_BUS.unregister(this);
											}
										}.start(world, 30);
										MinecraftForge.EVENT_BUS.unregister(this);
									}
								}.start(world, 30);
								// Unregistering after the next timer has started stops this
								// handler from calling run again on later ticks.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 30);
						// On the server the sound is broadcast to nearby players with no source
						// entity; on a client it plays only locally.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:swordspin")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:swordspin")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Sends 100 particles spread 3 blocks on x and z, none on y, at zero
						// speed.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123808_, x, y, z, 100, 3, 0, 3, 0);
						// This strike timer fires once after 90 server ticks, independent of the
						// message chain, and centres on where the caster is at that moment.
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
								// Plays the clash sound twice in the same tick, both times at the
								// caster's current position.
								for (int index0 = 0; index0 < 2; index0++) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")),
													SoundSource.NEUTRAL, 1, 1, false);
										}
									}
								}
								// Two particle bursts of 250 and 200 particles, spread 9 blocks
								// horizontally around the caster.
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 250, 9, 0, 9, 0);
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123766_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 200, 9, 0, 9, 0);
								// Sets the damage tier. With neither arming_level_4 nor
								// willpower_level_2 done, only arming_level_3 earns 75; with
								// either done, the else branch deals 85. For example, arming 3
								// alone gives 75 and arming 4 gives 85. A non-ServerPlayer fails
								// every check and deals nothing.
								if (!((entity instanceof ServerPlayer _plr1 && _plr1.f_19853_ instanceof ServerLevel
										&& _plr1.m_8960_().m_135996_(_plr1.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
												.m_8193_())
										|| (entity instanceof ServerPlayer _plr3 && _plr3.f_19853_ instanceof ServerLevel
												&& _plr3.m_8960_().m_135996_(_plr3.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
														.m_8193_()))) {
									if (entity instanceof ServerPlayer _plr5 && _plr5.f_19853_ instanceof ServerLevel
											&& _plr5.m_8960_().m_135996_(_plr5.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3")))
													.m_8193_()) {
										{
											final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
											// The box is a point grown by 20 in every direction, a
											// 40-block cube. Every entity type inside it is
											// matched, and the list is sorted nearest first by
											// squared distance, so hits land in that order.
											List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
											for (Entity entityiterator : _entfound) {
												// Compares by reference to skip the caster, so it
												// never damages itself.
												if (!(entity == entityiterator))
													entityiterator.m_6469_(DamageSource.f_19318_, (float) 75);
											}
										}
									}
								} else {
									{
										final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
										// Uses the same 40-block cube and nearest-first order as
										// the lower tier, but with the higher damage.
										List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream()
												.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											if (!(entity == entityiterator))
												entityiterator.m_6469_(DamageSource.f_19318_, (float) 85);
										}
									}
								}
								{
									// Unregisters after the strike so the handler does not run
									// again on the next tick.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}
						}.start(world, 90);
					} else {
						// The action-bar message is sent only from the server side, so it appears
						// once.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("40 Haki points required"), true);
					}
				} else {
					// Reached when none of the three progress checks reports done.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Arming Level 3+ required"), true);
				}
			} else {
				M2AbilitiesProcedure.execute(world, x, y, z, entity, itemstack);
			}
		}
	}
}
