/*
 * Runs the ranged illagers, the spear guards and the redstone golem against players on a started
 * server, stepping it one tick at a time and reading damage, synced flags, played sounds and
 * positions after each step. start gives every test a new server, level and player in the fields
 * the helpers read. summon issues the summon command and seeds the new mob's random. takeDamage
 * reports the health lost and heals it back, so calling it every tick for each watched entity
 * measures damage tick by tick. Most loops stop once the awaited event appears or a tick limit
 * runs out, and the assertions after them check both cases.
 */
package com.lornevik.mod.illager_more;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;
import com.lornevik.mod.illager_more.entities.BlastionerEntity;
import com.lornevik.mod.illager_more.entities.CowboyEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.SpearmanMasterEntity;
import com.lornevik.mod.illager_more.entities.VoidBeamEntity;
import com.lornevik.mod.illager_more.entities.ai.AvoidAndApproachTargetGoal;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerMarkProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BulletProjectile;
import com.lornevik.mod.illager_more.entities.royal_guard.RoyalGuardEntities.RoyalGuardSpear;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.init.ModSounds;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/** The ranged illagers, the spear guards and the redstone golem fighting as their goals say, summoned near a player. */
class RangedAndGuardFightTest {
	/**
	 * Reassigned by start before each test; the helpers read these fields rather than taking them
	 * as parameters.
	 */
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 4);
	}

	/**
	 * Steps the server one tick per call so callers can check state between ticks; zero or a
	 * negative count does nothing.
	 */
	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * Walks every entity in the level and keeps those of the class that m_146910_ does not flag,
	 * which the tests treat as removed, so spent bullets and ended beams drop out.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	/** Summons the mob with the console's summon command; its random is seeded so that each run fights alike. */
	private <T extends Mob> T summon(Class<T> type, String id, double x, double z) {
		// The command runs from the player's command source, always at height 64.
		server.m_129892_().m_82117_(player.m_20203_(), "summon " + IllagerAdditions.MODID + ":" + id + " " + x + " 64 " + z);
		List<T> mobs = all(type);
		// The newest mob is taken to be the last of its class found; the seed is that class's
		// count, so a second cowboy gets seed 2 and each test's combat repeats alike.
		T mob = mobs.get(mobs.size() - 1);
		mob.m_21187_().setSeed(mobs.size());
		return mob;
	}

	/**
	 * Stacks blocks upward from the block holding at; a height of 0 places nothing.
	 */
	private void stone(Vec3 at, int height) {
		for (int y = 0; y < height; y++)
			level.m_7731_(new BlockPos(at.f_82479_, at.f_82480_ + y, at.f_82481_), Blocks.f_50069_.m_49966_(), 3);
	}

	/** Damage an entity took this tick, after which it is healed for the next one. */
	private static float takeDamage(LivingEntity entity) {
		// With a maximum of 20 and 9 left this returns 11 and sets the entity back to 20, so the
		// next call sees only newer damage.
		float damage = entity.m_21233_() - entity.m_21223_();
		entity.m_21153_(entity.m_21233_());
		return damage;
	}

	/**
	 * Tests divide a hit by the attacker's attack and by this configured value to get the move's
	 * share, and the spearman cases tell their attack types apart by that share.
	 */
	private static double multiplier() {
		return IllagerAdditionsConfig.shogunAttackDamageMultiplier.get();
	}

	@Test
	void theCowboyDrawsShootsItsSixRoundsFromRangeAndReloads() {
		CowboyEntity cowboy = summon(CowboyEntity.class, "cowboy", 10.5, 0.5);
		Map<BulletProjectile, Integer> shots = new HashMap<>();
		int hits = 0, shotsBeforeReload = -1, lastShot = -1;
		// Runs at most 600 ticks, but keeps going for ten ticks after the seventh shot so that
		// bullet can land.
		for (int t = 0; t < 600 && (shots.size() < 7 || t < lastShot + 10); t++) {
			tick(1);
			for (BulletProjectile bullet : all(BulletProjectile.class))
				if (shots.size() < 7 && shots.putIfAbsent(bullet, t) == null) {
					lastShot = t;
					assertTrue(cowboy.m_20088_().m_135370_(CowboyEntity.IS_PULLED_OUT_WEAPON), "shoots only with the revolver drawn");
					assertTrue(cowboy.m_20270_(player) >= 6.5F, "shot from " + cowboy.m_20270_(player));
				}
			// Healed every tick, so each hit is counted once and must be exactly 11.
			float damage = takeDamage(player);
			if (damage > 0) {
				assertEquals(11.0F, damage, 1.0E-4F);
				hits++;
			}
			// Stores the shot count on the first tick the reload flag is set and ignores later
			// reloads.
			if (cowboy.m_20088_().m_135370_(CowboyEntity.IS_RELOAD) && shotsBeforeReload < 0)
				shotsBeforeReload = shots.size();
		}
		assertEquals(6, shotsBeforeReload, "the six rounds are spent before it reloads");
		assertEquals(7, shots.size(), "a seventh shot after the reload");
		assertTrue(hits >= 7, hits + " hits");
		shots.keySet().forEach(bullet -> assertTrue(bullet.m_146910_(), "a bullet that hit is removed"));
		assertFalse(DamageSource.f_19318_.m_19360_(), "the game's generic damage is not made a projectile's");

		// A bullet passes through an ally of its shooter and stops at a wall.
		CowboyEntity ally = summon(CowboyEntity.class, "cowboy", 10.5, 4.5);
		stone(new Vec3(10.5, 64, 12.5), 3);
		// Flies along +z from z 3.5, through the ally at z 4.5 and into the wall at z 12.5, within
		// four ticks.
		BulletProjectile bullet = new BulletProjectile(ModEntityTypes.BULLET.get(), cowboy, 0, 0, 1, level);
		bullet.m_6034_(10.5, 65.1, 3.5);
		level.m_7967_(bullet);
		tick(4);
		assertEquals(ally.m_21233_(), ally.m_21223_());
		assertTrue(bullet.m_146910_(), "removed at the wall, not at the end of its flight");

		// A bullet that hits nothing is gone within the cowboy's follow range.
		BulletProjectile stray = new BulletProjectile(ModEntityTypes.BULLET.get(), cowboy, 1, 0, 0, level);
		// Sent along +x from x 20.5 at height 80; the check below measures how far it got before
		// removal.
		stray.m_6034_(20.5, 80, 0.5);
		level.m_7967_(stray);
		tick(20);
		assertTrue(stray.m_146910_());
		assertTrue(stray.m_20185_() - 20.5 < cowboy.m_21133_(Attributes.f_22277_), "flew " + (stray.m_20185_() - 20.5));

		// Built with unseen following off, its chase-and-avoid goal starts for a target in sight while it stands still.
		CowboyEntity still = summon(CowboyEntity.class, "cowboy", 5.5, -5.5);
		ServerPlayer target = server.addPlayer("Target", 0);
		target.m_6034_(5.5, 64, -10.5);
		still.m_21573_().m_26573_();
		still.m_6710_(target);
		// The last argument turns unseen following off; a new goal is built, so only its start
		// check is tested, not the goal list the cowboy runs.
		assertTrue(new AvoidAndApproachTargetGoal<>(still, LivingEntity.class, 8.5F, 0.675D, 1.1D, false).m_8036_());
	}

	/** The beam's five hits a tick. */
	private static final float BEAM = 1.5F + 0.8F + 1.2F + 0.425F + 1.35F;

	@Test
	void theBlastionerBacksOffBeamsUpToAWallAndItsMarksLandAsVoidBeams() {
		// Paves a 61 by 61 floor at height 63 so mobs stand at 64 and the marks have ground to
		// land on.
		for (int x = -30; x <= 30; x++)
			for (int z = -30; z <= 30; z++)
				level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
		BlastionerEntity blastioner = summon(BlastionerEntity.class, "beamloger", 1.5, 1.5);
		float near = blastioner.m_20270_(player);
		// Only sounds played after this index count, so sounds from earlier ticks can't end the
		// wait.
		int sounds = level.playedSounds.size();
		for (int t = 0; t < 100 && !level.playedSounds.subList(sounds, level.playedSounds.size()).contains(SoundEvents.f_11868_); t++)
			tick(1);
		assertTrue(level.playedSounds.subList(sounds, level.playedSounds.size()).contains(SoundEvents.f_11868_), "the beam starts");
		assertTrue(blastioner.m_20270_(player) > near, "it backed off from " + near + " to " + blastioner.m_20270_(player));

		// Its aim is fixed from the 42nd tick: a second player stands in the beam farther out.
		tick(50);
		// The yaw is read after the aim is fixed, so the far player placed 9.25 blocks ahead on
		// that yaw stands on the beam's line.
		float yaw = blastioner.f_20883_;
		ServerPlayer far = server.addPlayer("Far", 0);
		Vec3 farAt = CombatEvent.getOffsetPos(blastioner, 0, 0, 9.25, yaw);
		far.m_6034_(farAt.f_82479_, 64, farAt.f_82481_);
		// Both players are healed each tick, so the check after the next tick sees one tick of
		// beam damage.
		for (int t = 0; t < 35; t++) {
			tick(1);
			takeDamage(player);
			takeDamage(far);
		}
		tick(1);
		assertEquals(31, blastioner.getBeamWeight());
		for (LivingEntity inBeam : List.of(player, far)) {
			assertEquals(BEAM, takeDamage(inBeam), 1.0E-4F, "each of the beam's hits lands on what stands in it");
			assertTrue(inBeam.m_21023_(MobEffects.f_19597_));
		}
		// A wall two blocks high cuts the beam short: the far player is out of it, the near one still in it.
		stone(CombatEvent.getOffsetPos(blastioner, 0, 0, 5.25, yaw), 2);
		tick(1);
		assertEquals(2, blastioner.getBeamWeight());
		// Clears damage taken in the tick the wall went up, so the loop measures only ticks after
		// it.
		takeDamage(far);
		takeDamage(player);
		for (int t = 0; t < 20; t++) {
			tick(1);
			assertEquals(0.0F, takeDamage(far));
			assertEquals(BEAM, takeDamage(player), 1.0E-4F);
		}

		// Then the mark skill: the marks fly off, home onto the ground and become void beams where they land.
		Map<BlastionerMarkProjectile, Vec3> marks = new HashMap<>();
		VoidBeamEntity voidBeam = null;
		for (int t = 0; t < 300 && voidBeam == null; t++) {
			tick(1);
			takeDamage(player);
			all(BlastionerMarkProjectile.class).forEach(mark -> marks.put(mark, mark.m_20182_()));
			// Takes the first void beam whose block passes the m_60815_ check, and keeps searching
			// for up to 300 ticks.
			voidBeam = all(VoidBeamEntity.class).stream().filter(beam -> level.m_8055_(beam.m_142538_()).m_60815_()).findFirst().orElse(null);
		}
		assertNotNull(voidBeam, "a mark landed on the ground");
		Vec3 landing = voidBeam.m_20182_();
		// Some removed mark must have been last seen under 16 from the landing spot by m_82557_.
		assertTrue(marks.entrySet().stream().anyMatch(m -> m.getKey().m_146910_() && m.getValue().m_82557_(landing) < 16.0D), "where the mark landed");
		assertEquals(blastioner, voidBeam.getCaster());

		// The void beam hurts and holds a non-ally in its column, but not an ally of its caster.
		player.m_6034_(voidBeam.m_20185_(), 64, voidBeam.m_20189_());
		CowboyEntity ally = summon(CowboyEntity.class, "cowboy", voidBeam.m_20185_() + 0.5, voidBeam.m_20189_());
		float hurt = 0;
		for (int t = 0; t < 24; t++) {
			tick(1);
			float damage = takeDamage(player);
			// The remainder by 3.5 must be zero, so 0, 3.5 and 7.0 pass but 5.0 fails.
			assertEquals(0.0F, damage % 3.5F, 1.0E-4F, "each beam's three hits land: " + damage);
			hurt += damage;
		}
		// Over 24 ticks at least 52.5 in all, which is fifteen rounds of 3.5.
		assertTrue(hurt >= 3.5F * 15, "hurt " + hurt);
		assertEquals(ally.m_21233_(), ally.m_21223_());
		tick(8);
		assertTrue(voidBeam.m_146910_(), "gone after 30 ticks");
	}

	@Test
	void theSpearmanRunsItsComboOnThePlayerAndImpalesAMob() {
		SpearmanMasterEntity spearman = summon(SpearmanMasterEntity.class, "spearman", 6.5, 0.5);
		// Against the player: type 1, 2, 3 and 4 hit by their multipliers, each one pushing the player away (type 3 up, type 4 down).
		StringBuilder combo = new StringBuilder();
		// Appends one digit per hit and stops once types 1, 2, 3 and 4 land in a row or 1500 ticks
		// pass.
		for (int t = 0; t < 1500 && !combo.toString().contains("1234"); t++) {
			tick(1);
			float damage = takeDamage(player);
			if (damage == 0)
				continue;
			// With attack 10 and multiplier 1.5, a 6.75 hit gives 6.75 / 10 / 1.5 = 0.45, which is
			// type 2.
			double share = damage / spearman.m_21133_(Attributes.f_22281_) / multiplier();
			// A share that matches none of the four within 1.0E-3 is written as 0, which breaks a
			// run of 1234.
			int type = Math.abs(share - 1.0) < 1.0E-3 ? 1 : Math.abs(share - 0.45) < 1.0E-3 ? 2 : Math.abs(share - 0.58) < 1.0E-3 ? 3 : Math.abs(share - 0.85) < 1.0E-3 ? 4 : 0;
			combo.append(type);
			Vec3 away = player.m_20182_().m_82546_(spearman.m_20182_());
			Vec3 push = player.m_20184_();
			// The horizontal dot product with the spearman-to-player direction must be positive,
			// so the push points away from it.
			assertTrue(push.f_82479_ * away.f_82479_ + push.f_82481_ * away.f_82481_ > 0, "knocked back by type " + type);
			if (type == 3)
				assertTrue(push.f_82480_ > 1.0D, "thrown up: " + push);
			if (type == 4)
				assertTrue(push.f_82480_ < -0.5D, "slammed down: " + push);
		}
		assertTrue(combo.toString().contains("1234"), combo.toString());

		// Against a mob it may open with the impale (type 6), then carry it over its head and strike (type 7).
		player.m_6034_(0, 64, -300);
		RedstoneGolemEntity golem = summon(RedstoneGolemEntity.class, "redstone_golem", 1.5, 0.5);
		spearman.m_6710_(golem);
		double attack = spearman.m_21133_(Attributes.f_22281_);
		boolean impaled = false, carried = false, struck = false;
		// A state machine: an impale-sized hit sets impaled and any other hit clears it; carried
		// is latched once the impaled golem reaches height 66; the next hit while carried must be
		// the strike.
		for (int t = 0; t < 3000 && !struck; t++) {
			tick(1);
			float damage = takeDamage(golem);
			// carried is updated only at the end of each pass, so the strike is looked for from
			// the tick after the lift is first seen.
			if (carried && damage > 0) {
				// The strike is compared with attack × 1.35 and no config multiplier, unlike the
				// impale.
				assertEquals(attack * 1.35, damage, 1.0E-3, "the carried mob is struck");
				struck = true;
			} else if (Math.abs(damage - attack * 0.555 * multiplier()) < 1.0E-3)
				impaled = true;
			else if (damage > 0)
				impaled = false;
			carried = impaled && (carried || golem.m_20186_() >= 66.0D);
		}
		assertTrue(struck, "impaled, carried over its head and struck");

		// Losing its target while it runs at it, it sheathes, and draws and fights again for the next one.
		golem.m_146870_();
		player.m_6034_(spearman.m_20185_() + 20, 64, spearman.m_20189_());
		spearman.m_6710_(player);
		// Reads the walk value first; the loop then waits up to 100 ticks for the speed attribute
		// to rise above it.
		double walk = spearman.m_21051_(Attributes.f_22279_).m_22115_();
		for (int t = 0; t < 100 && spearman.m_21133_(Attributes.f_22279_) <= walk; t++)
			tick(1);
		assertTrue(spearman.m_21133_(Attributes.f_22279_) > walk, "it runs at the far player");
		player.m_6034_(0, 64, -300);
		// The player is moved off before the target is cleared, and the 300 ticks give it time to
		// sheathe.
		spearman.m_6710_(null);
		tick(300);
		// The player is placed 3 blocks from the spearman, with up to 400 ticks to land a hit.
		player.m_6034_(spearman.m_20185_() + 3, 64, spearman.m_20189_());
		float hurt = 0;
		for (int t = 0; t < 400 && hurt == 0; t++) {
			tick(1);
			hurt = takeDamage(player);
		}
		assertTrue(hurt > 0, "it fights the next target");
	}

	@Test
	void theRoyalGuardsStagedComboHurtsAndAnAxeDisablesItsRaisedShield() {
		player.m_6034_(0, 64, -300);
		RoyalGuardSpear guard = summon(RoyalGuardSpear.class, "royal_guard_spearman", 4.5, 0.5);
		RedstoneGolemEntity golem = summon(RedstoneGolemEntity.class, "redstone_golem", 0.5, 0.5);
		guard.m_6710_(golem);
		// S: a combo starts; L: a stage of 0.675 times its attack lands; H: the heavy stage of 1.2 times its attack lands.
		StringBuilder stages = new StringBuilder();
		// Records S when the attack sound plays and then L or H from the hit's share in the same
		// tick, so a combo opening in the tick its first stage lands reads SL.
		for (int t = 0; t < 2000 && !(stages.toString().contains("SLL") && stages.toString().contains("SH")); t++) {
			// Taken every tick so only this tick's sounds are searched.
			int sounds = level.playedSounds.size();
			tick(1);
			if (level.playedSounds.subList(sounds, level.playedSounds.size()).contains(ModSounds.VINDICATOR_ATTACK.get()))
				stages.append('S');
			double share = takeDamage(golem) / guard.m_21133_(Attributes.f_22281_) / multiplier();
			if (Math.abs(share - 0.675) < 1.0E-3)
				stages.append('L');
			else if (Math.abs(share - 1.2) < 1.0E-3)
				stages.append('H');
		}
		assertTrue(stages.toString().contains("SLL") && stages.toString().contains("SH"), stages.toString());

		// With a shield raised toward the player, the player's axe blow is blocked, wears the shield and disables it.
		golem.m_146870_();
		player.m_6034_(0, 64, 0);
		// A shield with 336 uses, equipped in the off hand and raised.
		ItemStack shield = new ItemStack(new ShieldItem(new Item.Properties().m_41503_(336)));
		guard.m_8061_(EquipmentSlot.OFFHAND, shield);
		guard.m_6672_(InteractionHand.OFF_HAND);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ROYAL_GUARD_SPEAR.get()));
		// Six ticks for the shield to go up before the guard is turned to the player's position.
		tick(6);
		guard.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_20182_());
		float health = guard.m_21223_();
		int sounds = level.playedSounds.size();
		player.m_5706_(guard);
		assertEquals(health, guard.m_21223_(), "blocked");
		// With an attack of 7.5 the wear would be 1 + 7 = 8, since the attack is cut to an int.
		assertEquals(1 + (int) player.m_21133_(Attributes.f_22281_), shield.m_41773_(), "worn by one plus the blow");
		assertFalse(guard.m_6117_(), "the shield is lowered");
		assertEquals(100, guard.getShieldCooldownTime());
		assertTrue(level.playedSounds.subList(sounds, level.playedSounds.size()).contains(SoundEvents.f_12347_), "the shield-break sound");
	}

	@Test
	void theRedstoneGolemChasesAndSlamsEveryoneBeforeIt() {
		// Summoned 12.5 blocks along x, so it must close in to reach the player.
		RedstoneGolemEntity golem = summon(RedstoneGolemEntity.class, "redstone_golem", 12.5, 0.5);
		ServerPlayer beside = server.addPlayer("Beside", 0);
		// A second player 1.5 blocks to the side, to show the slam hits everyone before it.
		beside.m_6034_(0, 64, 1.5);
		float start = golem.m_20270_(player);
		// sounds is reset before each tick, so when the loop ends it marks where the slam tick's
		// sounds begin.
		int slamAt = -1, sounds = 0;
		for (int t = 0; t < 300 && slamAt < 0; t++) {
			sounds = level.playedSounds.size();
			tick(1);
			if (player.m_21223_() < player.m_21233_())
				slamAt = t;
		}
		assertTrue(slamAt > 0, "it slams");
		assertTrue(golem.m_20270_(player) < start - 5, "it came from " + start + " to " + golem.m_20270_(player));
		for (ServerPlayer hit : List.of(player, beside)) {
			// Each player lost exactly 18 × multiplier, the golem's attack.
			assertEquals(18.0 * multiplier(), hit.m_21233_() - hit.m_21223_(), 1.0E-4, "its 18 attack");
			Vec3 away = hit.m_20182_().m_82546_(golem.m_20182_());
			// The horizontal velocity along the away direction must top 2 × horizontal distance,
			// which is a speed of more than 2 blocks a tick away from the golem.
			assertTrue(hit.m_20184_().f_82479_ * away.f_82479_ + hit.m_20184_().f_82481_ * away.f_82481_ > 2.0D * Math.sqrt(away.f_82479_ * away.f_82479_ + away.f_82481_ * away.f_82481_), "knocked away: " + hit.m_20184_());
		}
		// The attack sound is absent from the slam tick's sounds but present before it.
		assertFalse(level.playedSounds.subList(sounds, level.playedSounds.size()).contains(ModSounds.REDSTONE_GOLEM_ATTACK.get()));
		assertTrue(level.playedSounds.subList(0, sounds).contains(ModSounds.REDSTONE_GOLEM_ATTACK.get()), "the swing is heard first");
	}
}
