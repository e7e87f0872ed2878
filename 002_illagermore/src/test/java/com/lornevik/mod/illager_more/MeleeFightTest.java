/*
 * Runs whole-server fights between the mod's melee mobs and players or other mobs, one tick at a
 * time, and asserts on synced flags, health, positions, sounds and drops. Each test gets a new
 * server, level and tester player from the loader. The level's random is seeded to 8, and each mob
 * made through spawn has its random seeded to 1, so rolls repeat from run to run. A config file is
 * written once before any server starts, and it sets the damage multiplier that the
 * expected-damage sums below reuse. The helpers tick, tickUntil, all, spawn and dash carry the
 * stepping and the checks the tests share.
 */
package com.lornevik.mod.illager_more;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lornevik.mod.illager_more.entities.HammerLeaperEntity;
import com.lornevik.mod.illager_more.entities.NewSamuraiEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.entities.ai.PatrolGoal;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.entities.effects.PhantomEffects;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/** Samurai and shogun fights, their sweeps and phantoms, and patrols, on a server started by the loader with a config of its own. */
class MeleeFightTest {
	/**
	 * Written into the config file and multiplied into every expected chop below. If one of the
	 * two changes without the other, the damage assertions fail.
	 */
	private static final int DAMAGE_MULTIPLIER = 2;
	/** The mod registers no type for the Hammer Leaper: one made here, given its attributes as Forge's attribute event would. */
	private static final EntityType<HammerLeaperEntity> HAMMER_LEAPER = EntityType.Builder.<HammerLeaperEntity>m_20704_(HammerLeaperEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("hammer_leaper");

	static {
		// Attributes must be registered for this type before any Hammer Leaper is made, so the
		// static block runs as the class loads, ahead of every test.
		DefaultAttributes.put(HAMMER_LEAPER, HammerLeaperEntity.createAttributes().m_22265_());
	}

	/**
	 * Replaced before each test, so no world state is carried from one test to the next.
	 */
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeAll
	static void config() throws Exception {
		// @BeforeAll runs once, before any @BeforeEach server start, so every server in this class
		// reads the file written here.
		Path dir = Files.createTempDirectory("config");
		System.setProperty("config.dir", dir.toString());
		// The TOML sets the shogun damage multiplier to DAMAGE_MULTIPLIER and an eight-entry
		// wave-count list for the shogun.
		Files.writeString(dir.resolve("illager-additions-common.toml"), "[Config]\n\t\"Shogun Attack Damage Multiplier\" = " + DAMAGE_MULTIPLIER
				+ "\n\n[\"Raid Wave Member Configuration\"]\n\t\"Shogun Wave Count\" = [0, 1, 0, 0, 0, 0, 0, 1]\n");
	}

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 4);
		// A fixed level seed makes level-driven rolls, such as parries and loot counts, repeat
		// between runs.
		level.f_46441_.setSeed(8);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * Removed entities are skipped, so counts and get(0) only see live ones.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	/** Made, finalised and added as a summon does, with its random seeded first. */
	private <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) {
		T mob = type.m_20615_(level);
		// Seeding before the finalise call below makes whatever it rolls the same on every run.
		mob.m_21187_().setSeed(1);
		mob.m_6034_(x, y, z);
		mob.m_6518_(level, level.m_6436_(mob.m_142538_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(mob);
		return mob;
	}

	/**
	 * The condition is checked before each tick, so one that already holds costs no ticks. With
	 * most = 5, at most five ticks run before the final assertion.
	 */
	private void tickUntil(BooleanSupplier condition, int most) {
		for (int t = 0; !condition.getAsBoolean() && t < most; t++)
			tick(1);
		assertTrue(condition.getAsBoolean(), "not within " + most + " ticks");
	}

	@Test
	void aSamuraiDrawsChasesAndChopsWithTheConfiguredDamageAndSheathesNinetyTicksAfterItsTargetIsGone() {
		NewSamuraiEntity samurai = spawn(ModEntityTypes.HARD_SAMURAI.get(), 6.5, 64, 0.5);
		SynchedEntityData data = samurai.m_20088_();
		// A spawned samurai has 20 ticks to start drawing, and by then it must have the player as
		// its target.
		tickUntil(() -> data.m_135370_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON), 20);
		assertEquals(player, samurai.m_5448_());
		Vec3 drawnAt = samurai.m_20182_();
		// While the draw flag stays set, for up to 45 ticks, the printed position must not change
		// at all. The comparison is on strings, so there is no tolerance.
		for (int t = 0; data.m_135370_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON) && t < 45; t++) {
			assertEquals(drawnAt.toString(), samurai.m_20182_().toString(), "it stands while it draws");
			tick(1);
		}
		assertTrue(data.m_135370_(NewSamuraiEntity.IS_PULLED_OUT_WEAPON));

		// The player starts at 20 health, so the first drop marks the first chop that landed.
		tickUntil(() -> player.m_21223_() < 20.0F, 100);
		assertTrue(data.m_135370_(NewSamuraiEntity.IS_MELEE));
		assertEquals(0, data.m_135370_(NewSamuraiEntity.MELEE_TYPE), "a combo opens with the horizontal chop");
		assertTrue(samurai.m_20270_(player) < 4.0F, "it chased the player");
		float attack = (float) samurai.m_21133_(Attributes.f_22281_);
		// Expected health is 20 − attack × 1.2147 × 2. With an attack of 5, that is 20 − 12.147 =
		// 7.853.
		assertEquals(20.0F - attack * 1.2147F * DAMAGE_MULTIPLIER, player.m_21223_(), 1.0E-4F);

		// Moving the player 300 blocks off makes the samurai lose its target.
		player.m_6034_(0, 64, 300);
		// 88 ticks is just short of the ninety in the test's name. The weapon must still be out
		// with no withdraw begun, and the next wait allows five more ticks for it to start.
		tick(88);
		assertNull(samurai.m_5448_());
		assertTrue(data.m_135370_(NewSamuraiEntity.IS_PULLED_OUT_WEAPON));
		assertFalse(data.m_135370_(NewSamuraiEntity.IS_WITHDRAW_WEAPON));
		tickUntil(() -> data.m_135370_(NewSamuraiEntity.IS_WITHDRAW_WEAPON), 5);
		// The withdraw gets up to 45 ticks to finish, and it must clear its own flag when the
		// weapon is away.
		tickUntil(() -> !data.m_135370_(NewSamuraiEntity.IS_PULLED_OUT_WEAPON), 45);
		assertFalse(data.m_135370_(NewSamuraiEntity.IS_WITHDRAW_WEAPON));
	}

	@Test
	void aSamuraiParriesAHitItFacesAndTurnsOnTheAttackerWhileAHeavyHitGetsThroughInPart() {
		NewSamuraiEntity samurai = spawn(ModEntityTypes.HARD_SAMURAI.get(), 0.5, 64, 3.5);
		// Reseeding after spawn pins the parry rolls in this test to seed 75.
		samurai.m_21187_().setSeed(75);
		float health = samurai.m_21223_();
		// This hit must leave health unchanged, play the parry sound, set the parry tick to 15 and
		// turn the samurai on the player.
		player.m_5706_(samurai);
		assertEquals(health, samurai.m_21223_());
		assertEquals(SoundEvents.f_12600_, level.playedSounds.get(level.playedSounds.size() - 1));
		assertEquals(15, samurai.m_20088_().m_135370_(NewSamuraiEntity.PARRY_TICK));
		assertEquals(player, samurai.m_5448_());
		// The heavy hit must play the parry sound again, though another sound follows it, so the
		// sound is second from last. It may take away only part of the damage: more than 0 and at
		// most 50 × 0.05 = 2.5.
		samurai.m_6469_(DamageSource.m_19344_(player), 50.0F);
		assertEquals(SoundEvents.f_12600_, level.playedSounds.get(level.playedSounds.size() - 2));
		float lost = health - samurai.m_21223_();
		assertTrue(lost > 0.0F && lost <= 50.0F * 0.05F, "lost " + lost);
	}

	@Test
	void aShogunSendsBackAnArrowFlyingAtItsFront() {
		// The player is sent far off, so the arrow is the only thing near the shogun.
		player.m_6034_(0, 64, -300);
		ShogunEntity shogun = spawn(ModEntityTypes.SHOGUN.get(), 0.5, 64, 0.5);
		MixinTest.TestArrow arrow = MixinTest.TestArrow.TYPE.m_20615_(level);
		arrow.m_6034_(0.5, 64.5, 5.5);
		// The arrow starts five blocks in front, along +z, and flies back toward the shogun at
		// half a block per tick.
		arrow.m_20256_(new Vec3(0, 0, -0.5));
		level.m_7967_(arrow);
		for (int t = 0; t < 10 && !arrow.m_146910_(); t++) {
			// Head and body yaw are forced to 0 before each tick, so the shogun keeps facing +z,
			// toward the incoming arrow.
			shogun.m_146922_(0);
			shogun.f_20883_ = 0;
			tick(1);
		}
		assertTrue(arrow.m_146910_(), "the arrow is taken out of the air");
		// The returned arrow must be owned by the shogun and move with positive z, back the way it
		// came.
		assertTrue(all(MixinTest.TestArrow.class).stream().anyMatch(a -> a.m_37282_() == shogun && a.m_20184_().f_82481_ > 0), "and sent back by the shogun");
	}

	@Test
	void theHammerLeaperChasesAndStrikesItsTarget() {
		HammerLeaperEntity leaper = spawn(HAMMER_LEAPER, 8.5, 64, 0.5);
		tickUntil(() -> player.m_21223_() < 20.0F, 200);
		// One strike takes exactly 15 from 20 health.
		assertEquals(20.0F - 15.0F, player.m_21223_(), 1.0E-4F);
		assertTrue(leaper.m_20270_(player) < 4.0F, "it came at the player");
	}

	@Test
	void aSamuraiThatFindsATargetGivesItToThePackAroundIt() {
		// This builds a stone ledge at y 69 from x 0 to x 4. The player and one samurai stand on
		// it, six blocks above the second samurai.
		for (int x = 0; x <= 4; x++)
			level.m_7731_(new BlockPos(x, 69, 0), Blocks.f_50069_.m_49966_(), 3);
		player.m_6034_(0.5, 70, 0.5);
		NewSamuraiEntity onTheLedge = spawn(ModEntityTypes.HARD_SAMURAI.get(), 4.5, 70, 0.5);
		NewSamuraiEntity below = spawn(ModEntityTypes.HARD_SAMURAI.get(), 6.5, 64, 6.5);
		int ticks = 0;
		// Until the ledge samurai finds the player, the one below must stay without a target. The
		// loop gives up after 100 ticks.
		while (onTheLedge.m_5448_() == null && ticks++ < 100) {
			assertNull(below.m_5448_(), "the player is too high above for it to find");
			tick(1);
		}
		assertEquals(player, onTheLedge.m_5448_());
		// A single tick after the ledge samurai finds the player, the one below must share that
		// target.
		tick(1);
		assertEquals(player, below.m_5448_());
	}

	@Test
	void aShogunCaptainLeadsItsRaidWaveArmouredAndDropsTheMasterKatanaAndLootOnDeath() {
		Raid raid = new Raid(1, level, new BlockPos(10, 63, 0));
		// This must spawn a wave that holds at least one shogun; otherwise get(0) below throws.
		raid.m_37755_(new BlockPos(10, 63, 0));
		ShogunEntity shogun = all(ShogunEntity.class).get(0);
		assertTrue(shogun.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof BannerItem, "the wave's captain wears the raid's banner");
		// Before this tick the captain wears the banner. After it, the head slot must hold the
		// shogun helmet.
		tick(1);
		assertTrue(shogun.isLeader);
		assertEquals(ModItems.SHOGUN_HELMET.get(), shogun.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertEquals(ModItems.SHOGUN_CHESTPLATE.get(), shogun.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertEquals(ModItems.SAMURAI_LEGGINGS.get(), shogun.m_6844_(EquipmentSlot.LEGS).m_41720_());
		assertEquals(ModItems.SAMURAI_BOOTS.get(), shogun.m_6844_(EquipmentSlot.FEET).m_41720_());
		assertEquals(50.0F, shogun.m_21233_());
		assertEquals(50.0F, shogun.m_21223_());

		// The kill command runs as the player. The drops are read at once, with no tick in
		// between.
		server.m_129892_().m_82117_(player.m_20203_(), "kill @e[type=illager_additions:shogun]");
		List<Item> drops = all(ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).toList();
		// There must be exactly one master katana. The items are printed on failure.
		assertEquals(1, drops.stream().filter(i -> i == ModItems.POWERFUL_KATANA.get()).count(), drops.toString());
		long loot = drops.stream().filter(i -> i == Items.f_42616_).count();
		// The other loot item must drop between 5 and 8 times.
		assertTrue(loot >= 5 && loot <= 8, drops.toString());
	}

	/** Ticks until the shogun dashes (moves more than ten blocks in a tick), and checks it dashed 19.8 blocks at its target. */
	private void dash(ShogunEntity shogun, int most, Runnable eachTick) {
		// from is reset before every tick, so the distance checked is one tick's movement. A dash
		// is a single-tick jump of 10 blocks or more.
		Vec3 from = shogun.m_20182_();
		for (int t = 0; shogun.m_20182_().m_82554_(from) < 10.0D && t < most; t++) {
			from = shogun.m_20182_();
			// eachTick runs before the tick, which lets a caller move the target every time.
			eachTick.run();
			tick(1);
		}
		assertTrue(shogun.m_20182_().m_82554_(from) >= 10.0D, "no dash within " + most + " ticks");
		assertTrue(shogun.m_20088_().m_135370_(ShogunEntity.IS_ASSAULT));
		assertEquals(player, shogun.m_5448_());
		// The expected landing point is from plus the unit vector toward the player, scaled by 18
		// × 1.1 = 19.8, and it must match within 0.001.
		Vec3 way = player.m_20182_().m_82546_(from).m_82541_();
		assertTrue(from.m_82549_(way.m_82490_(18 * 1.1D)).m_82554_(shogun.m_20182_()) < 1.0E-3D, "dashed 19.8 blocks at its target from " + from + " to " + shogun.m_20182_());
	}

	@Test
	void aShogunsRapidAssaultDashesPastAFarTargetCutsEveryoneOnItsPathAndDashesAgainAtOneThatKeepsAway() {
		ServerPlayer onThePath = server.addPlayer("OnThePath", 0);
		// This player stands at z 1.5, on the line the dash takes from z −12.5. The one placed
		// next is off to the side at x 3.7.
		onThePath.m_6034_(0, 64, 1.5);
		ServerPlayer beside = server.addPlayer("Beside", 0);
		beside.m_6034_(3.7, 64, 3.5);
		ShogunEntity shogun = spawn(ModEntityTypes.SHOGUN.get(), 0.5, 64, -12.5);
		dash(shogun, 60, () -> {});
		// Each cut is attack × 1.3334. With an attack of 6, that comes to 8.0004.
		float cut = (float) shogun.m_21133_(Attributes.f_22281_) * 1.3334F;
		for (ServerPlayer cutOnce : List.of(player, onThePath)) {
			assertEquals(20.0F - cut, cutOnce.m_21223_(), 1.0E-4F, "cut once");
			// Both players cut once must carry this effect at level 6.
			assertEquals(6, cutOnce.m_21124_(MobEffects.f_19597_).m_19564_());
		}
		assertTrue(beside.m_20270_(shogun) > 5.0F);
		assertEquals(20.0F, beside.m_21223_(), "beyond the reach of its cut where it lands");

		// Moving the bystanders away and healing the player to full leaves only the player for the
		// second dash.
		onThePath.m_6034_(100, 64, -100);
		beside.m_6034_(-100, 64, -100);
		player.m_21153_(20.0F);
		// Before each tick, the player is put 20 blocks ahead of the shogun in +z. Staying that
		// far off must bring a second dash within 170 ticks.
		dash(shogun, 170, () -> player.m_6034_(shogun.m_20185_(), 64, shogun.m_20189_() + 20));
	}

	@Test
	void aShogunsAreaCutsGrowOnAMobItKeepsHittingAsCombatEventComputes() {
		// The player is sent away, so the golem set as the target is the only one the shogun
		// fights.
		player.m_6034_(100, 64, 100);
		ShogunEntity shogun = spawn(ModEntityTypes.SHOGUN.get(), 0.5, 64, 0.5);
		RedstoneGolemEntity golem = spawn(ModEntityTypes.REDSTONE_GOLEM.get(), 0.5, 64, 4.5);
		shogun.m_6710_(golem);
		List<Float> cuts = new ArrayList<>();
		for (int t = 0; t < 400 && cuts.size() < 2; t++) {
			float health = golem.m_21223_();
			// The hit count is read before the tick, and the growth formula uses the count as it
			// stood before that hit.
			int count = shogun.hitMobMap.getOrDefault(golem, 0);
			tick(1);
			// Only ticks where the shogun is in melee and the golem lost health are counted as
			// cuts.
			if (shogun.m_20088_().m_135370_(NewSamuraiEntity.IS_MELEE) && golem.m_21223_() < health) {
				float attack = (float) shogun.m_21133_(Attributes.f_22281_);
				float damage = attack * 1.2147F * DAMAGE_MULTIPLIER;
				// The divisor is 1167 − 125 × count, never below 25. At count 0 it is 1167, at
				// count 9 it is 42, and at count 10 it is 25 instead of 42 − 125 = −83. A larger
				// count adds more of the golem's max health.
				float grown = damage + (damage - attack) * golem.m_21233_() / Math.max(1167 - count * 125, 25);
				assertEquals(grown, health - golem.m_21223_(), 1.0E-3F, "a chop at count " + count);
				cuts.add(health - golem.m_21223_());
			}
		}
		assertEquals(2, cuts.size());
		// The second cut must beat the first, because the count grew between them.
		assertTrue(cuts.get(1) > cuts.get(0), cuts.toString());
	}

	@Test
	void theSweepOfASwingFollowsItsCasterAndIsGoneAfterThirtyTicks() {
		NewSamuraiEntity samurai = spawn(ModEntityTypes.HARD_SAMURAI.get(), 6.5, 64, 0.5);
		// This waits up to 100 ticks for the first sweep to appear.
		tickUntil(() -> !all(AttackEffects.class).isEmpty(), 100);
		AttackEffects sweep = all(AttackEffects.class).get(0);
		assertEquals(samurai, sweep.getCaster());
		int life = 0, alongside = 0;
		// life counts the loop's ticks from when the sweep was first seen. Forty is a cap, so the
		// loop cannot run forever.
		while (!sweep.m_146910_() && life < 40) {
			Vec3 at = sweep.m_20182_(), casterAt = samurai.m_20182_();
			tick(1);
			life++;
			Vec3 moved = sweep.m_20182_().m_82546_(at), casterMoved = samurai.m_20182_().m_82546_(casterAt);
			// Each tick's displacement must equal the caster's motion vector, to within 1e-9.
			assertTrue(samurai.m_20184_().m_82554_(moved) < 1.0E-9D, "it moves by its caster's motion");
			// When the caster moved more than 0.05 in a tick, the dot product of the two
			// displacements must be positive.
			if (casterMoved.m_82553_() > 0.05D) {
				assertTrue(moved.f_82479_ * casterMoved.f_82479_ + moved.f_82480_ * casterMoved.f_82480_ + moved.f_82481_ * casterMoved.f_82481_ > 0.0D, "it goes along with its caster");
				alongside++;
			}
		}
		assertEquals(32, life, "removed on the tick that sees it past thirty");
		// Without more than five such ticks, the direction check above would prove little.
		assertTrue(alongside > 5, "its caster went " + alongside + " times");
	}

	@Test
	void aPhantomFadesFromItsFifthTickAndIsGoneAfterItsTenth() {
		// The phantom is made and placed by hand, then added to the level, with no caster mob
		// involved.
		PhantomEffects phantom = PhantomEffects.spawnAttackEffects(ModEntityTypes.PHANTOM.get(), level, 1, 1.0F);
		phantom.m_6034_(2, 64, 2);
		level.m_7967_(phantom);
		List<Float> alpha = new ArrayList<>();
		// Alpha is read after each tick, including the tick on which the phantom is removed.
		// Twenty is a cap.
		while (!phantom.m_146910_() && alpha.size() < 20) {
			tick(1);
			alpha.add(phantom.getAlpha());
		}
		// Five full readings come first, then the alpha drops 0.12 per tick: 1 − 0.12 = 0.88, and
		// so on down to 0.16 at the twelfth reading.
		float[] expected = { 1, 1, 1, 1, 1, 0.88F, 0.76F, 0.64F, 0.52F, 0.40F, 0.28F, 0.16F };
		assertEquals(expected.length, alpha.size(), alpha.toString());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], alpha.get(i), 1.0E-5F, alpha.toString());
		// Once the loop ends, no phantom is left alive in the level.
		assertTrue(all(PhantomEffects.class).isEmpty());
	}

	@Test
	void aMobOnPatrolWalksToAHurtRaiderNearbyWhileItHasNoTarget() {
		NewSamuraiEntity patrol = spawn(ModEntityTypes.HARD_SAMURAI.get(), 50.5, 64, 0.5);
		// The patrol goal is added by hand at priority 4, with speed 0.65, watching Raider mobs.
		patrol.f_21345_.m_25352_(4, new PatrolGoal<>(patrol, 0.65D, Raider.class));
		Vindicator hurt = spawn(EntityType.f_20493_, 50.5, 64, 12.5);
		for (int t = 0; t < 600 && patrol.m_20270_(hurt) > 2.0F; t++) {
			// The vindicator, 12 blocks away, is hurt by 0.25 every 10 ticks. Over 600 ticks that
			// is at most 60 hits, or 15 health.
			if (t % 10 == 0)
				hurt.m_6469_(DamageSource.f_19318_, 0.25F);
			tick(1);
			// The patrol must walk over without ever taking a target.
			assertNull(patrol.m_5448_());
		}
		assertTrue(patrol.m_20270_(hurt) <= 2.0F, "it stayed " + patrol.m_20270_(hurt) + " away");
	}
}
