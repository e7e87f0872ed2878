/*
 * Handles a right-click with the blade for one entity, and does anything only when the entity's
 * player-variables capability has M2Enabled equal to "M2 ENABLED". With m2_moveset "M2 Ability:
 * Special", it needs one of the arming_level_2, 3 or 4 advancements and at least 40 haki. It then
 * takes 40 haki, plays particles and sounds, and fires one DragonDamnationEntity whose damage
 * depends on the best matching advancement. Any other moveset goes to
 * BladeOfHellRightclicked2Procedure, and a missing requirement shows a short message to the player
 * instead.
 */
package net.lanvato.procedures;

import net.lanvato.entity.DragonDamnationEntity;
import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class BladeOfHellRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double xRadius = 0;
		double zRadius = 0;
		double degree = 0;
		double x_pos = 0;
		double y_pos = 0;
		double z_pos = 0;
		// Each capability read falls back to a new default PlayerVariables when the capability is
		// absent, so the string checks then use that object's default field values.
		if (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables()).M2Enabled
				.equals("M2 ENABLED")) {
			if (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables()).m2_moveset
					.equals("M2 Ability: Special")) {
				// Each advancement term is true only for a ServerPlayer whose level is a
				// ServerLevel and whose progress on that advancement has the m_8193_ flag set. Any
				// other entity gets false here and lands in the "Arming Level 2+ required" branch,
				// where only a Player is sent the message.
				if (((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
						? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_()
						: false)
						|| ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
								? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_()
								: false)
								|| (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
										? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_()
										: false)))) {
					// The threshold is inclusive: haki 40 passes and drops to 0, while 39 only
					// shows the "40 Haki points required" message.
					if (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())
							.haki >= 40) {
						{
							// The new value is read before ifPresent runs, for example haki 55
							// gives 15. If the capability is absent, ifPresent does nothing, so
							// nothing is stored or synced.
							double _setval = entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MikaKatanaModModVariables.PlayerVariables()).haki - 40;
							entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.haki = _setval;
								// The sync runs inside the same ifPresent, after the write, so it
								// sends the reduced value.
								capability.syncPlayerVariables(entity);
							});
						}
						// m_41524_ gets the held stack's item and 400, and only a Player reaches
						// this call.
						if (entity instanceof Player _player)
							_player.m_36335_().m_41524_(itemstack.m_41720_(), 400);
						// Particles are only sent when the world is a ServerLevel: 70 of them,
						// spread 2 on x and z, 0 on y, and 0 for the last argument.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123808_, x, y, z, 70, 2, 0, 2, 0);
						// The loop runs twice, so each of the two sounds plays twice at the same
						// spot in the same call.
						for (int index0 = 0; index0 < 2; index0++) {
							if (world instanceof Level _level) {
								// Both branches play the same sound at x, y, z. m_5776_ decides
								// whether m_5594_ with a null first argument or m_7785_ is used.
								if (!_level.m_5776_())
									_level.m_5594_(null, new BlockPos(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")), SoundSource.NEUTRAL,
											(float) 1, (float) 1);
								else
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:blade_clash")),
											SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
							// This id has no namespace, so ResourceLocation resolves it in the
							// default "minecraft" namespace.
							if (world instanceof Level _level) {
								if (!_level.m_5776_())
									_level.m_5594_(null, new BlockPos(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.growl")), SoundSource.NEUTRAL,
											(float) 1, (float) 1);
								else
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.growl")),
											SoundSource.NEUTRAL, (float) 1, (float) 1, false);
							}
						}
						// The branch order sets the damage, with knockback 3 in every case:
						// arming_level_4 or willpower_level_2 gives 14, else arming_level_3 gives
						// 11, else arming_level_2 gives 8. A player holding levels 2 and 3 gets
						// 11, because level 3 is checked first.
						if ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
								? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_()
								: false)
								|| (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
										? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_()
										: false)) {
							{
								Entity _ent = entity;
								Level projectileLevel = _ent.f_19853_;
								// The projectile is only created and added when m_5776_ is false
								// on the shooter's level.
								if (!projectileLevel.m_5776_()) {
									Projectile _entityToSpawn = new Object() {
										// The anonymous class only builds the projectile inline:
										// it sets the shooter, damage and knockback, and passes
										// true to m_20225_ before returning it.
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new DragonDamnationEntity(MikaKatanaModModEntities.DRAGON_DAMNATION.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, (float) 14, (int) 3);
									// The spawn point is the shooter's x and z, with m_20188_
									// lowered by 0.1. m_6686_ then gets the three m_20154_
									// components of the shooter plus fixed values 4 and 0.
									_entityToSpawn.m_6034_(_ent.m_20185_(), _ent.m_20188_() - 0.1, _ent.m_20189_());
									_entityToSpawn.m_6686_(_ent.m_20154_().f_82479_, _ent.m_20154_().f_82480_, _ent.m_20154_().f_82481_, (float) 4, (float) 0);
									// The entity is added only after its position and motion are
									// set, so it enters the level already aimed.
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						} else if ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
								? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_()
								: false)) {
							{
								Entity _ent = entity;
								Level projectileLevel = _ent.f_19853_;
								if (!projectileLevel.m_5776_()) {
									// Identical to the first branch except the damage, which is
									// 11.
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new DragonDamnationEntity(MikaKatanaModModEntities.DRAGON_DAMNATION.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, (float) 11, (int) 3);
									_entityToSpawn.m_6034_(_ent.m_20185_(), _ent.m_20188_() - 0.1, _ent.m_20189_());
									_entityToSpawn.m_6686_(_ent.m_20154_().f_82479_, _ent.m_20154_().f_82480_, _ent.m_20154_().f_82481_, (float) 4, (float) 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						} else if ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
								? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_()
								: false)) {
							{
								Entity _ent = entity;
								Level projectileLevel = _ent.f_19853_;
								if (!projectileLevel.m_5776_()) {
									// Identical again, with damage 8, the lowest tier.
									Projectile _entityToSpawn = new Object() {
										public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
											AbstractArrow entityToSpawn = new DragonDamnationEntity(MikaKatanaModModEntities.DRAGON_DAMNATION.get(), level);
											entityToSpawn.m_5602_(shooter);
											entityToSpawn.m_36781_(damage);
											entityToSpawn.m_36735_(knockback);
											entityToSpawn.m_20225_(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, entity, (float) 8, (int) 3);
									_entityToSpawn.m_6034_(_ent.m_20185_(), _ent.m_20188_() - 0.1, _ent.m_20189_());
									_entityToSpawn.m_6686_(_ent.m_20154_().f_82479_, _ent.m_20154_().f_82480_, _ent.m_20154_().f_82481_, (float) 4, (float) 0);
									projectileLevel.m_7967_(_entityToSpawn);
								}
							}
						}
					} else {
						// The second argument is true, and only a Player with m_5776_ false
						// receives the text.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("40 Haki points required"), (true));
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Arming Level 2+ required"), (true));
				}
			} else {
				// Any moveset other than the special one is delegated here, and the haki cost and
				// cooldown above are not applied on this path.
				BladeOfHellRightclicked2Procedure.execute(world, x, y, z, entity, itemstack);
			}
		}
	}
}
