/*
 * Performs the M2 sword move named in the player's m2_moveset variable. The public execute
 * supplies the Ninjato and Netherite numbers; the package-level overload does the work for any
 * sword that passes its own damages and air-slash type. Each branch checks haki against the cost,
 * subtracts and syncs it, puts the held item on cooldown, plays the sound, then acts. So a failed
 * haki check spends nothing and starts no cooldown. Iaido Slash damages an area directly; Dash
 * Attack and Air Slash spawn arrow-type projectiles that carry the damage themselves.
 */
package net.lanvato.procedures;

import net.lanvato.entity.DashAttackEntity;
import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

// M2 abilities of the Ninjato and the Netherite Katana, run by their right-click procedures when M2 is enabled and the
// moveset is not "Special". Each move costs haki ("N Haki points required" otherwise) and puts the sword on cooldown:
// - "M2 Ability: Iaido Slash" (20 haki, 40 ticks): sound quick_sheathe; every other living entity within 2 blocks of the
//   point 2 blocks ahead of the eyes takes 8 player-attack damage.
// - "M2 Ability: Dash Attack" (30 haki, 60 ticks): sound unsheathe; fires a DashAttackEntity (damage 8, knockback 2,
//   speed 3) along the look; its hit plays powerful_slash (DashAttackProjectileHitsLivingEntityProcedure).
// - "M2 Ability: Air Slash" (40 haki, 80 ticks): sound powerful_slash; fires a PurpleAirSlashEntity (damage 10,
//   knockback 1, speed 2) along the look.
// The other swords' M2 procedures run the same moves with their own damages and air slash.
public class M2AbilitiesProcedure {
	/**
	 * Default numbers: 8 for the Iaido cut and the dash, 10 for the purple air slash.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		execute(world, x, y, z, entity, itemstack, 8, 10, MikaKatanaModModEntities.PURPLE_AIR_SLASH.get());
	}

	/**
	 * damage is used by both Iaido Slash and Dash Attack, slashDamage only by Air Slash. slash
	 * must make an arrow-type entity, since the air slash is built from it and given arrow damage
	 * and knockback. BladeOfHellRightclicked2Procedure calls this with 12, 14 and the Yoru slash.
	 */
	static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack, float damage, float slashDamage, EntityType<? extends AbstractArrow> slash) {
		if (entity == null)
			return;
		String moveset = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset;
		// The moveset must equal one of the three strings exactly; any other value falls through
		// every branch and nothing happens.
		if (moveset.equals("M2 Ability: Iaido Slash")) {
			// Exactly the cost passes: 20 haki leaves 0 after the Iaido Slash.
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 20) {
				{
					double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 20;
					entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.haki = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 40);
				// The sound plays at the x, y, z given by the caller, not at a position read from
				// the entity.
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:quick_sheathe")), SoundSource.NEUTRAL, 1, 1);
				// a quick draw: everything living around the point 2 blocks in front of the eyes is cut
				Vec3 _look = entity.m_20154_();
				// y uses eye height. Example: feet at (0, 64, 0), eyes at 65.62, looking along +x
				// gives a centre of (2, 65.62, 0).
				Vec3 _center = new Vec3(entity.m_20185_() + _look.f_82479_ * 2, entity.m_20188_() + _look.f_82480_ * 2, entity.m_20189_() + _look.f_82481_ * 2);
				if (!entity.f_19853_.m_5776_()) {
					// A zero-size box at the centre, grown by 2 on every side, is a 4-block cube,
					// so corners up to about 3.46 blocks away are hit too. With the example
					// centre, x runs from 0 to 4. The filter accepts every living entity; the
					// caster is skipped just below.
					for (LivingEntity entityiterator : world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(2), e -> true)) {
						if (entityiterator != entity)
							entityiterator.m_6469_(entity instanceof Player _player ? DamageSource.m_19344_(_player) : DamageSource.f_19318_, damage);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("20 Haki points required"), true);
			}
		} else if (moveset.equals("M2 Ability: Dash Attack")) {
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 30) {
				{
					double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 30;
					entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.haki = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 60);
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:unsheathe")), SoundSource.NEUTRAL, 1, 1);
				{
					Entity _shootFrom = entity;
					Level projectileLevel = _shootFrom.f_19853_;
					if (!projectileLevel.m_5776_()) {
						// The anonymous object only builds and sets up the projectile. Its damage
						// parameter shadows the outer one and here receives the same value the
						// Iaido cut uses.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new DashAttackEntity(MikaKatanaModModEntities.DASH_ATTACK.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, damage, 2);
						// The projectile starts 0.1 below eye height at the caster's x and z.
						_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
						// Fired along the look vector at speed 3 with no spread; the air slash
						// below uses speed 2.
						_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 3, 0);
						projectileLevel.m_7967_(_entityToSpawn);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("30 Haki points required"), true);
			}
		} else if (moveset.equals("M2 Ability: Air Slash")) {
			if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki >= 40) {
				{
					double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 40;
					entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.haki = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(itemstack.m_41720_(), 80);
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:powerful_slash")), SoundSource.NEUTRAL, 1, 1);
				{
					Entity _shootFrom = entity;
					Level projectileLevel = _shootFrom.f_19853_;
					if (!projectileLevel.m_5776_()) {
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								// The air slash is created from the passed entity type, so which
								// slash flies depends on the caller.
								AbstractArrow entityToSpawn = slash.m_20615_(level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, slashDamage, 1);
						_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
						_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2, 0);
						projectileLevel.m_7967_(_entityToSpawn);
					}
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("40 Haki points required"), true);
			}
		}
	}
}
