/*
 * Checks the mod's 19 living mob types on a running server. The tests cover hatching from eggs and
 * spawning by command with the expected attributes, attacking a nearby player in melee or with
 * projectiles, gaining effects once health drops, an item drop that grants an advancement, and the
 * custom biome's spawn list and natural spawning. Each test gets a fresh server and a player from
 * start(). summon() issues a real command through that player and takes the newest mob from the
 * level; the fight, phase and statue tests build on it.
 */
package net.lanvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.lanvato.entity.BOROSBREATHEntity;
import net.lanvato.entity.BedrockThrowEntity;
import net.lanvato.entity.DragonSliceBreathEntity;
import net.lanvato.entity.EmeraldDragonStatueEntity;
import net.lanvato.entity.StrongestManExplosiveEntity;
import net.lanvato.init.MikaKatanaModModBiomes;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class MobsTest {
	/** The 19 living types, each with the health it must start above: the lowest threshold the procedures test it for. */
	private static final Map<String, Integer> MOBS = Map.ofEntries(Map.entry("leftian", 25), Map.entry("rightist", 25), Map.entry("bathing_girl", 0),
			Map.entry("invisible_pervert", 0), Map.entry("golden_ninja", 70), Map.entry("master_ninja", 450), Map.entry("ronin", 35), Map.entry("living_stone", 250),
			Map.entry("elite_guard", 300), Map.entry("skilled_swordsman", 400), Map.entry("strongest_man", 400), Map.entry("undead_swordsman", 300),
			Map.entry("emerald_dragon_statue", 0), Map.entry("living_bedrock", 400), Map.entry("strongest_creature_1", 0), Map.entry("strongest_creature_2", 700),
			Map.entry("heatwave", 0), Map.entry("yoru_special_slash", 0), Map.entry("dragon_slice_breath", 0));

	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		// Created with 4 where LanvatoTest passes 0, and no tick runs before a test begins.
		player = server.addPlayer("Tester", 4);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	private static EntityType<?> type(String id) {
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation(MikaKatanaModMod.MODID, id));
	}

	/**
	 * Walks the level's entities in the level's own order and keeps live instances of type.
	 * Entities whose m_146910_ is true are left out, so mobs cleared earlier in a test are not
	 * counted.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	/**
	 * The coordinates are joined as doubles, so summon("ronin", 30, 30) runs "summon MODID:ronin
	 * 30.0 64 30.0". The last Mob in all()'s order is taken as the new one, and its random seed is
	 * set to 1 so its random choices repeat from run to run.
	 */
	private Mob summon(String id, double x, double z) {
		server.m_129892_().m_82117_(player.m_20203_(), "summon " + MikaKatanaModMod.MODID + ":" + id + " " + x + " 64 " + z);
		List<Mob> mobs = all(Mob.class);
		Mob mob = mobs.get(mobs.size() - 1);
		mob.m_21187_().setSeed(1);
		return mob;
	}

	@Test
	void everyMobHatchesFromItsEggAndIsSummonedWithItsAttributes() {
		// Living types are found as in LanvatoTest, by default attributes, and must match the MOBS
		// keys exactly, so a new living type has to be added to MOBS.
		assertEquals(MOBS.keySet(), ForgeRegistries.ENTITIES.getKeys().stream().filter(k -> k.m_135827_().equals(MikaKatanaModMod.MODID))
				.filter(k -> DefaultAttributes.m_22301_(ForgeRegistries.ENTITIES.getValue(k))).map(ResourceLocation::m_135815_).collect(Collectors.toSet()));
		MOBS.forEach((id, floor) -> {
			// Each id must have a registered item named id_spawn_egg that is a SpawnEggItem;
			// otherwise the cast fails.
			SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(MikaKatanaModMod.MODID, id + "_spawn_egg"));
			ItemStack stack = new ItemStack(egg);
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
			// The egg is used on the top face of block 3, 63, 3, and the last Mob in the level is
			// then taken as the hatched one.
			player.f_8941_.m_7179_(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 64, 3.5), Direction.UP, new BlockPos(3, 63, 3), false));
			List<Mob> mobs = all(Mob.class);
			Mob hatched = mobs.get(mobs.size() - 1);
			// The hatched mob and one summoned at 0, 64, 10 get the same checks. With a floor of
			// 0, any positive maximum health passes.
			for (Mob mob : List.of(hatched, summon(id, 0, 10))) {
				assertEquals(type(id), mob.m_6095_(), id);
				assertTrue(mob.m_21233_() > floor, id + " starts at " + mob.m_21233_());
				assertEquals(mob.m_21233_(), mob.m_21223_(), id);
				assertTrue(mob.m_21133_(Attributes.f_22279_) >= 0 && mob.m_21133_(Attributes.f_22277_) > 0, id);
				// m_146870_ is called on each checked mob before the next id, so the last-Mob
				// picks in later rounds do not land on it.
				mob.m_146870_();
			}
		});
	}

	/** A fight: the mob summoned this far from the player, what hits the player (the mob itself if null), and whether it waits to be hit first. */
	private record Fight(String mob, double distance, Class<? extends Entity> weapon, boolean provoked) {
	}

	/**
	 * Melee: no projectile, so the hit must come from the mob itself, and the mob attacks without
	 * being hit first.
	 */
	private static Fight melee(String mob, double distance) {
		return new Fight(mob, distance, null, false);
	}

	@Test
	void fightingMobsGoForANearbyPlayerAndHurtItAndTheThrowersHitItWithTheirProjectiles() {
		// Distance selects the attack. strongest_man, living_bedrock and both strongest_creature
		// types appear twice: close for melee, and 14 or 16 away where their projectile is
		// expected.
		List<Fight> fights = List.of(melee("leftian", 4), melee("rightist", 4), melee("invisible_pervert", 4), melee("golden_ninja", 4), melee("master_ninja", 4),
				melee("ronin", 4), melee("living_stone", 5), melee("elite_guard", 4), melee("skilled_swordsman", 4), melee("strongest_man", 4), melee("living_bedrock", 4),
				melee("strongest_creature_1", 5), melee("strongest_creature_2", 4), new Fight("undead_swordsman", 2, null, true), new Fight("emerald_dragon_statue", 3, null, true),
				new Fight("strongest_man", 14, StrongestManExplosiveEntity.class, false), new Fight("living_bedrock", 14, BedrockThrowEntity.class, false),
				new Fight("strongest_creature_1", 16, BOROSBREATHEntity.class, false), new Fight("strongest_creature_2", 16, DragonSliceBreathEntity.class, false),
				melee("yoru_special_slash", 1), melee("heatwave", 1));
		// A base maximum of 1000, together with healing to full after every tick below, keeps the
		// player alive for up to 400 ticks of attacks.
		server.m_129892_().m_82117_(player.m_20203_(), "attribute @s generic.max_health base set 1000");
		List<DamageSource> hits = new ArrayList<>();
		// Records damage sources only for this test's player, in the order they arrive; only the
		// first is checked.
		Consumer<LivingHurtEvent> listener = event -> {
			if (event.getEntityLiving() == player)
				hits.add(event.getSource());
		};
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, listener);
		// The finally block unregisters the listener even if an assertion fails partway through
		// the list.
		try {
			for (Fight fight : fights) {
				// Each mob is placed at x equal to its distance and z 0.5. hits is cleared only
				// after the summon, so nothing before the fight counts.
				Mob mob = summon(fight.mob(), fight.distance(), 0.5);
				hits.clear();
				// A provoked mob must leave the player unharmed for 100 ticks, and only then does
				// the player attack it.
				if (fight.provoked()) {
					tick(100);
					assertTrue(hits.isEmpty(), fight + " waits to be hit");
					player.m_5706_(mob);
				}
				// Waits at most 400 ticks for the first hit; the assertion below fails if none
				// came.
				for (int t = 0; t < 400 && hits.isEmpty(); t++) {
					tick(1);
					player.m_21153_(player.m_21233_());
				}
				assertFalse(hits.isEmpty(), fight.toString());
				DamageSource hit = hits.get(0);
				// In melee both source entities must be the mob. For a projectile, the direct
				// entity must be of the weapon class and the other entity must be the mob, except
				// that a DragonSliceBreathEntity passes whatever its other entity is.
				if (fight.weapon() == null)
					assertTrue(hit.m_7639_() == mob && hit.m_7640_() == mob, fight + " hit by " + hit.m_7640_());
				else
					assertTrue(fight.weapon().isInstance(hit.m_7640_()) && (hit.m_7639_() == mob || hit.m_7640_() instanceof DragonSliceBreathEntity), fight + " hit by " + hit.m_7640_());
				// Every entity except the player is removed, and the player goes back to 0, 64, 0
				// with motion Vec3.f_82478_, so each fight starts from the same state.
				level.m_8583_().forEach(e -> {
					if (e != player)
						e.m_146870_();
				});
				player.m_6034_(0, 64, 0);
				player.m_20256_(Vec3.f_82478_);
			}
		} finally {
			MinecraftForge.EVENT_BUS.unregister(listener);
		}
	}

	@Test
	void mobsEnterTheirPhaseBelowTheirThreshold() {
		// Each row gives the mob, the health that should start its phase, and the effect and
		// amplifier expected after that.
		record Phase(String mob, float health, MobEffect effect, int amplifier) {
		}
		List<Phase> phases = List.of(new Phase("ronin", 35, MikaKatanaModModMobEffects.ARMAMENT.get(), 2), new Phase("leftian", 24, MikaKatanaModModMobEffects.ARMAMENT.get(), 1),
				new Phase("rightist", 24, MikaKatanaModModMobEffects.ARMAMENT.get(), 1), new Phase("elite_guard", 300, MikaKatanaModModMobEffects.ARMAMENT.get(), 3),
				new Phase("golden_ninja", 70, MikaKatanaModModMobEffects.ARMAMENT.get(), 2), new Phase("living_bedrock", 400, MobEffects.f_19606_, 3),
				new Phase("skilled_swordsman", 400, MikaKatanaModModMobEffects.ARMAMENT.get(), 3), new Phase("strongest_creature_2", 700, MikaKatanaModModMobEffects.INFUSION.get(), 2),
				new Phase("strongest_man", 400, MikaKatanaModModMobEffects.ARMAMENT.get(), 3), new Phase("undead_swordsman", 300, MikaKatanaModModMobEffects.ARMAMENT.get(), 4),
				new Phase("master_ninja", 450, MikaKatanaModModMobEffects.ARMAMENT.get(), 4));
		for (Phase phase : phases) {
			Mob mob = summon(phase.mob(), 30, 30);
			mob.m_21557_(true);
			tick(1);
			// Before the drop the effect may be present, but not at the phase amplifier:
			// living_bedrock already carries f_19606_ at 2 at full health and rises to 3 in its
			// phase.
			assertFalse(mob.m_21023_(phase.effect()) && mob.m_21124_(phase.effect()).m_19564_() == phase.amplifier(), phase.toString());
			// Phase healths sit at or below the MOBS floors, such as ronin at 35, or leftian at 24
			// against a floor of 25.
			mob.m_21153_(phase.health());
			tick(1);
			assertEquals(phase.amplifier(), mob.m_21124_(phase.effect()).m_19564_(), phase.toString());
		}
		// These effects are present one tick after summoning, at full health; the health field is
		// not used in this loop.
		for (Phase always : List.of(new Phase("strongest_creature_1", 0, MobEffects.f_19606_, 3), new Phase("strongest_creature_1", 0, MikaKatanaModModMobEffects.DRAGON_SLICE_SAFE.get(), 1),
				new Phase("strongest_creature_2", 0, MikaKatanaModModMobEffects.DRAGON_SLICE_SAFE.get(), 1), new Phase("living_bedrock", 0, MobEffects.f_19606_, 2),
				new Phase("master_ninja", 0, MobEffects.f_19606_, 1))) {
			Mob mob = summon(always.mob(), 30, 30);
			mob.m_21557_(true);
			tick(1);
			assertEquals(always.amplifier(), mob.m_21124_(always.effect()).m_19564_(), "at full health " + always);
		}
	}

	@Test
	void theEmeraldDragonStatueDropsTheDragonScrollWhichGrantsWillpowerOne() {
		EmeraldDragonStatueEntity statue = (EmeraldDragonStatueEntity) summon("emerald_dragon_statue", 3, 3);
		// 1000 damage from a source built from the player, then one tick, must leave a
		// DRAGON_SCROLL item entity in the level.
		statue.m_6469_(DamageSource.m_19344_(player), 1000);
		tick(1);
		ItemEntity scroll = all(ItemEntity.class).stream().filter(i -> i.m_32055_().m_41720_() == MikaKatanaModModItems.DRAGON_SCROLL.get()).findFirst().orElse(null);
		assertNotNull(scroll);
		var willpower = server.m_129889_().m_136041_(new ResourceLocation(MikaKatanaModMod.MODID, "willpower_level_1"));
		// The advancement is not yet held at this point, so it is the pickup that grants it.
		assertFalse(player.m_8960_().m_135996_(willpower).m_8193_());
		// Moving the player onto the item and running 20 ticks must remove the item entity, put
		// the scroll in the inventory and grant willpower_level_1.
		player.m_6034_(scroll.m_20185_(), scroll.m_20186_(), scroll.m_20189_());
		tick(20);
		assertTrue(scroll.m_146910_());
		assertTrue(player.m_150109_().m_36063_(new ItemStack(MikaKatanaModModItems.DRAGON_SCROLL.get())));
		assertTrue(player.m_8960_().m_135996_(willpower).m_8193_());
	}

	@Test
	void theFieldOfSwordsmenSpawnsItsSwordsmenInTheDark() {
		List<MobSpawnSettings.SpawnerData> monsters = MikaKatanaModModBiomes.FIELD_OF_SWORDSMEN.get().getMobSettings().getMobs(MobCategory.MONSTER);
		// Each list holds the SpawnerData weight, minimum group size and maximum group size, in
		// that order; leftian is 40, 1, 2.
		Map<String, List<Integer>> own = Map.of("leftian", List.of(40, 1, 2), "living_stone", List.of(3, 1, 1), "rightist", List.of(41, 1, 2), "ronin", List.of(49, 1, 2),
				"golden_ninja", List.of(15, 1, 1));
		own.forEach((id, weight) -> assertTrue(monsters.contains(new MobSpawnSettings.SpawnerData(type(id), weight.get(0), weight.get(1), weight.get(2))), id));
		// The other five of the ten MONSTER entries are types this test does not name.
		assertEquals(10, monsters.size());
		// The same block goes under both spots and at y 70 above 0, 0 only, so 0, 64, 0 is covered
		// while 5, 64, 5 has no block placed above it.
		level.m_7731_(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_(), 3);
		level.m_7731_(new BlockPos(0, 70, 0), Blocks.f_50069_.m_49966_(), 3);
		level.m_7731_(new BlockPos(5, 63, 5), Blocks.f_50069_.m_49966_(), 3);
		for (String id : own.keySet()) {
			@SuppressWarnings("unchecked")
			EntityType<Mob> type = (EntityType<Mob>) type(id);
			assertNull(NaturalSpawner.spawnMobAt(type, level, new BlockPos(5, 64, 5)), id + " in daylight");
			assertNotNull(NaturalSpawner.spawnMobAt(type, level, new BlockPos(0, 64, 0)), id + " under a roof");
			// Difficulty goes back to NORMAL after each id, so the next id's first two checks run
			// on normal difficulty.
			level.setDifficulty(Difficulty.PEACEFUL);
			assertNull(NaturalSpawner.spawnMobAt(type, level, new BlockPos(0, 64, 0)), id + " on peaceful");
			level.setDifficulty(Difficulty.NORMAL);
		}
	}
}
