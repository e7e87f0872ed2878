/*
 * Runs the mod against a started server: each test gets a new server, level and player, drives it
 * tick by tick, and checks registration, the written config, raid waves, spawn rules, spawn eggs,
 * the master katana, the confuse effect and the summon command. The helpers that find live
 * entities and hatch eggs both read the level's entity list, so an entity counts only once the
 * level has added it.
 */
package com.lornevik.mod.illager_more;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lornevik.mod.illager_more.entities.CowboyEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.init.ModMobEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.GeckoLib;

class IllagerAdditionsTest {
	/**
	 * The mobs that must have default attributes; the summon test also spawns each of them and
	 * expects full health.
	 */
	static final List<String> MOBS = List.of("samurai", "new_samurai", "shogun", "cowboy", "beamloger", "spearman", "royal_guard_spearman", "redstone_golem");

	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	/**
	 * Runs before every test, so no entity, raid or cooldown carries over from one test to the
	 * next.
	 */
	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 4);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * Filters the level's whole entity list by class on every call; entities failing the second
	 * check are left out.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new java.util.ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	private static EntityType<?> type(String id) {
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation(IllagerAdditions.MODID, id));
	}

	@Test
	void thePartLoadsItsTypesItemsEffectAndSounds() {
		assertTrue(ModLoader.load().contains(IllagerAdditions.MODID));
		// Counts are per namespace: 14 entity types, more than the 8 mobs that need attributes,
		// then 39 items, the confuse effect and 9 sound events.
		assertEquals(14, ForgeRegistries.ENTITIES.getKeys().stream().filter(k -> k.m_135827_().equals(IllagerAdditions.MODID)).count());
		for (String mob : MOBS)
			assertTrue(DefaultAttributes.m_22301_(type(mob)), mob);
		assertEquals(39, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals(IllagerAdditions.MODID)).count());
		assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(IllagerAdditions.MODID, "confuse")));
		assertEquals(9, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.m_135827_().equals(IllagerAdditions.MODID)).count());
		assertTrue(GeckoLib.hasInitialized);
	}

	@Test
	void theCommonConfigIsWrittenWithItsDefaults() throws Exception {
		// Reads the file from config.dir when that property is set, otherwise from "config"; the
		// three keys checked hold their defaults, with the shogun in the eighth wave only.
		String toml = Files.readString(Path.of(System.getProperty("config.dir", "config"), "illager-additions-common.toml"));
		assertTrue(toml.contains("\"Cowboy Raid Spawning\" = true"), toml);
		assertTrue(toml.contains("\"Shogun Wave Count\" = [0, 0, 0, 0, 0, 0, 0, 1]"), toml);
		assertTrue(toml.contains("\"Samurai ai strength\" = 1"), toml);
	}

	@Test
	void raidWavesBringTheEnabledIllagersByTheirCounts() {
		level.setDifficulty(Difficulty.HARD);
		Raid raid = new Raid(1, level, new BlockPos(0, 64, 0));
		raid.setBadOmenLevel(2);
		List<String> spawned = new java.util.ArrayList<>();
		// Spawns waves 1 to 8 in turn at the same spot, recording each raider of that wave as
		// "wave:id", such as "8:shogun".
		for (int wave = 1; wave <= 8; wave++) {
			raid.m_37755_(new BlockPos(0, 64, 0));
			int wave1 = wave;
			raid.getAllRaiders().stream().filter(r -> r.m_37887_() == wave1).forEach(r -> spawned.add(wave1 + ":" + ForgeRegistries.ENTITIES.getKey(r.m_6095_()).m_135815_()));
		}
		// Shogun may come only in waves 7 and 8 and must come in 8; cowboys come in wave 1 but not
		// 2; the royal guard spearman never joins a raid.
		assertFalse(spawned.stream().anyMatch(s -> s.endsWith("shogun") && !s.startsWith("7:") && !s.startsWith("8:")), spawned.toString());
		assertTrue(spawned.contains("8:shogun"), spawned.toString());
		assertTrue(spawned.contains("1:cowboy") && !spawned.contains("2:cowboy"), spawned.toString());
		assertFalse(spawned.stream().anyMatch(s -> s.endsWith("royal_guard_spearman")), spawned.toString());
	}

	@Test
	void samuraiAndSpearmanSpawnOnlyOnTheGroundAboveSixtyUnlessFromASpawner() {
		// A fixed seed makes the random-dependent spawn checks repeat between runs.
		Random random = new Random(1);
		for (String mob : List.of("samurai", "spearman")) {
			EntityType<?> type = type(mob);
			// One block at y 69 and one at y 59 in the column x 0, z 0, so positions at y 70 and y
			// 60 stand on them; no block is placed under 5, 70, 5.
			level.m_7731_(new BlockPos(0, 69, 0), Blocks.f_50069_.m_49966_(), 3);
			level.m_7731_(new BlockPos(0, 59, 0), Blocks.f_50069_.m_49966_(), 3);
			// A natural spawn is allowed on the ground at 70 but refused on the ground at 60,
			// which is not above sixty, and at 5, 5 with nothing placed below; a spawner passes
			// even at y 10.
			assertTrue(SpawnPlacements.m_21759_(type, level, MobSpawnType.NATURAL, new BlockPos(0, 70, 0), random), mob);
			assertFalse(SpawnPlacements.m_21759_(type, level, MobSpawnType.NATURAL, new BlockPos(0, 60, 0), random), mob);
			assertFalse(SpawnPlacements.m_21759_(type, level, MobSpawnType.NATURAL, new BlockPos(5, 70, 5), random), mob);
			assertTrue(SpawnPlacements.m_21759_(type, level, MobSpawnType.SPAWNER, new BlockPos(0, 10, 0), random), mob);
		}
	}

	/**
	 * Puts the egg in the main hand and uses it on the top face of block 3, 63, 3, then takes the
	 * mob listed last as the one just hatched.
	 */
	private Mob hatch(Item egg) {
		ItemStack stack = new ItemStack(egg);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.f_8941_.m_7179_(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 64, 3.5), Direction.UP, new BlockPos(3, 63, 3), false));
		List<Mob> mobs = all(Mob.class);
		return mobs.get(mobs.size() - 1);
	}

	/**
	 * Cowboy and shogun eggs must give mobs wearing their own gear; the other three eggs need only
	 * make the entity type each egg names.
	 */
	@Test
	void spawnEggsSpawnTheirMobsEquipped() {
		Mob cowboy = hatch(ModItems.COWBOY_SPAWN_EGG.get());
		assertTrue(cowboy instanceof CowboyEntity);
		assertEquals(ModItems.COWBOY_HAT.get(), cowboy.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertEquals(ModItems.COWBOY_ROBES.get(), cowboy.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertEquals(ModItems.COWBOY_PANTS.get(), cowboy.m_6844_(EquipmentSlot.LEGS).m_41720_());
		assertEquals(ModItems.COWBOY_SHOES.get(), cowboy.m_6844_(EquipmentSlot.FEET).m_41720_());
		Mob shogun = hatch(ModItems.SHOGUN_SPAWN_EGG.get());
		assertTrue(shogun instanceof ShogunEntity);
		assertEquals(ModItems.SHOGUN_HELMET.get(), shogun.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertEquals(ModItems.SHOGUN_CHESTPLATE.get(), shogun.m_6844_(EquipmentSlot.CHEST).m_41720_());
		for (Item egg : List.of(ModItems.BLASTIONER_SPAWN_EGG.get(), ModItems.SAMURAI_SPAWN_EGG.get(), ModItems.SPEARMAN_SPAWN_EGG.get()))
			assertEquals(((net.minecraft.world.item.SpawnEggItem) egg).m_43228_(), hatch(egg).m_6095_());
	}

	@Test
	void theMasterKatanaBuffsItsHolderAndItsGuardBreaksAfterSeventeenTicks() {
		ItemStack katana = new ItemStack(ModItems.POWERFUL_KATANA.get());
		// Before it is put in the hand, one tick with the katana added to the inventory must
		// already apply all three effects.
		player.m_150109_().m_36054_(katana);
		player.m_150109_().f_35977_ = 5;
		tick(1);
		for (var effect : List.of(MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19598_))
			assertTrue(player.m_21023_(effect), effect.toString());
		player.m_150109_().f_35977_ = 0;
		player.m_21008_(InteractionHand.MAIN_HAND, katana);
		player.f_8941_.m_6261_(player, level, katana, InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		// The guard holds for 17 ticks after use starts and drops on the 18th, leaving a cooldown
		// and the shield break sound as the last one played.
		tick(17);
		assertTrue(player.m_6117_());
		tick(1);
		assertFalse(player.m_6117_());
		assertTrue(player.m_36335_().m_41519_(katana.m_41720_()));
		assertEquals("minecraft:item.shield.break", level.playedSounds.get(level.playedSounds.size() - 1).m_11660_().toString());
		// The cooldown must be over within the next 35 ticks, so a new use can start.
		tick(35);
		assertFalse(player.m_36335_().m_41519_(katana.m_41720_()));
		// A 10-tick guard that is let go, then a use on a block, must not carry over: the next use
		// again lasts the full 17 ticks.
		player.f_8941_.m_6261_(player, level, katana, InteractionHand.MAIN_HAND);
		tick(10);
		player.m_21253_();
		player.f_8941_.m_7179_(player, level, katana, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, new BlockPos(0, 63, 0), false));
		player.f_8941_.m_6261_(player, level, katana, InteractionHand.MAIN_HAND);
		tick(17);
		assertTrue(player.m_6117_(), "the counters start again after a use on a block");
	}

	@Test
	void confuseBlindsPlayersAndStopsMobs() {
		// Confuse on a player must bring the two vanilla effects checked here within one tick.
		player.m_7292_(new MobEffectInstance(ModMobEffect.CONFUSE.get(), 40, 0));
		tick(1);
		assertTrue(player.m_21023_(MobEffects.f_19610_));
		assertTrue(player.m_21023_(MobEffects.f_19604_));
		Mob cowboy = (Mob) type("cowboy").m_20615_(level);
		cowboy.m_6034_(0, 64, 10);
		level.m_7967_(cowboy);
		// As in the game, a mob's effects tick before its goals in the same tick, and its goals may pick the player again
		// and set off: without AI, only the effect acts on its target and its path.
		cowboy.m_21557_(true);
		cowboy.m_6710_(player);
		// A path is set and checked to be unfinished, so that its being done after the tick comes
		// from the effect.
		cowboy.m_21573_().m_26519_(0, 64, 0, 1.0D);
		assertFalse(cowboy.m_21573_().m_26571_());
		cowboy.m_7292_(new MobEffectInstance(ModMobEffect.CONFUSE.get(), 40, 0));
		tick(1);
		// One tick of confuse on the mob clears its target and ends its path.
		assertEquals(null, cowboy.m_5448_());
		assertTrue(cowboy.m_21573_().m_26571_());
	}

	@Test
	void summonBringsEveryRegisteredMob() {
		// Integer coordinates given to summon are centred on the block in x and z, hence 2.5, 64,
		// 2.5; the cowboy must also come equipped.
		server.m_129892_().m_82117_(player.m_20203_(), "summon illager_additions:cowboy 2 64 2");
		CowboyEntity cowboy = all(CowboyEntity.class).get(0);
		assertEquals(new Vec3(2.5, 64, 2.5).toString(), cowboy.m_20182_().toString());
		assertEquals(ModItems.COWBOY_HAT.get(), cowboy.m_6844_(EquipmentSlot.HEAD).m_41720_());
		// Each mob, summoned where the player stands, must start with health equal to its maximum.
		for (String mob : MOBS) {
			server.m_129892_().m_82117_(player.m_20203_(), "summon illager_additions:" + mob);
			LivingEntity summoned = all(LivingEntity.class).stream().filter(e -> e.m_6095_() == type(mob)).findFirst().orElseThrow();
			assertEquals(summoned.m_21233_(), summoned.m_21223_(), mob);
		}
	}
}
