/*
 * Drives the mod end to end on a started server with one player and a client. Key presses go in
 * through the client and server ticks move time forward. Results are read back from the player's
 * capability variables, chat, advancements, attributes, effects and the text the client draws in a
 * frame. start() runs before every test and ticks once, so each test begins one tick in on a fresh
 * server. Tiers are reached by granting advancements directly with grant, or by hitting phased
 * mobs.
 */
package net.lanvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.init.MikaKatanaModModTabs;
import net.lanvato.network.*;
import net.lanvato.network.MikaKatanaModModVariables.PlayerVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class LanvatoTest {
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;
	private Minecraft client;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 0);
		client = Minecraft.m_91087_();
		// Tick counts in the tests are taken from this point, so the haki expectations below
		// assume exactly this one tick has already run.
		tick(1);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * Returns null when the player has no variables capability, so a test that reads a field from
	 * it fails at that read.
	 */
	private static PlayerVariables vars(Player player) {
		return player.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Presses the key on the client, then lets the server and the client run a tick. */
	private void press(int key) {
		client.f_91068_.m_90893_(client.m_91268_().m_85439_(), key, 0, 1, 0);
		tick(1);
	}

	/**
	 * The id is a path in the mod's namespace, such as arming_level_1.
	 */
	private Advancement advancement(String id) {
		return server.m_129889_().m_136041_(new ResourceLocation(MikaKatanaModMod.MODID, id));
	}

	/**
	 * Awards each criterion that the player's progress lists for the advancement, one after
	 * another; the tier tests then expect holds(id) to be true.
	 */
	private void grant(String id) {
		for (String criterion : player.m_8960_().m_135996_(advancement(id)).m_8219_())
			player.m_8960_().m_135988_(advancement(id), criterion);
	}

	private boolean holds(String id) {
		return player.m_8960_().m_135996_(advancement(id)).m_8193_();
	}

	/**
	 * Renders one frame and returns the drawn text in draw order, so the haki line is index 2,
	 * after the two M2 lines.
	 */
	private List<String> hud() {
		client.renderFrame();
		return client.f_91062_.drawn.stream().map(Font.Drawn::text).toList();
	}

	/**
	 * Null until the player has received any chat; after that, the text of the newest message.
	 */
	private String lastMessage() {
		return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1).getString();
	}

	/**
	 * Places the mob at 1, 64, 0 and sets its health only after it has been added to the level.
	 */
	private <T extends Mob> T spawn(EntityType<T> type, float health) {
		T mob = type.m_20615_(level);
		mob.m_6034_(1, 64, 0);
		mob.m_21557_(true);
		level.m_7967_(mob);
		mob.m_21153_(health);
		return mob;
	}

	/**
	 * Counts only keys whose namespace is the mod id, leaving out vanilla entries and those of
	 * other mods.
	 */
	private static long own(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals(MikaKatanaModMod.MODID)).count();
	}

	@Test
	void thePartRegistersItsContentAndEveryPacketType() {
		// The creative tab's icon must be the ARMAMENT_2ICON item itself, compared by identity.
		assertSame(MikaKatanaModModItems.ARMAMENT_2ICON.get(), MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD.m_6976_().m_41720_());
		// The counts follow the registry order given: 1 block, 56 items, 30 entity types, 10
		// effects, 18 sounds, 12 menu types, 8 features and 1 biome.
		assertEquals(List.of(1L, 56L, 30L, 10L, 18L, 12L, 8L, 1L), Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.MOB_EFFECTS,
				ForgeRegistries.SOUND_EVENTS, ForgeRegistries.CONTAINERS, ForgeRegistries.FEATURES, ForgeRegistries.BIOMES).map(LanvatoTest::own).toList());
		// Of the 30 entity types, 19 have default attributes, the same 19 living types MobsTest
		// lists; the other 11 have none.
		assertEquals(19, ForgeRegistries.ENTITIES.getKeys().stream().filter(k -> k.m_135827_().equals(MikaKatanaModMod.MODID))
				.filter(k -> DefaultAttributes.m_22301_(ForgeRegistries.ENTITIES.getValue(k))).count());
		// Sends one message of each of the 19 client-to-server types. Nothing is asserted about
		// them, so this only checks that sending them and the next tick complete.
		for (Object message : List.of(new ArmamentKeybindMessage(1, 0), new ObservationKeybindMessage(1, 0), new WillpowerKeybindMessage(1, 0), new InfusionKeybindMessage(1, 0),
				new M2KeybindMessage(1, 0), new M2EnableKeybindMessage(1, 0), new ShowHudMessage(1, 0), new ArmingTabletButtonMessage(-1, 0, 0, 0),
				new BossTabletButtonMessage(-1, 0, 0, 0), new ColourTrainingGUIButtonMessage(-1, 0, 0, 0), new ColourTrainingGUI2ButtonMessage(-1, 0, 0, 0),
				new ColourTrainingGUI3ButtonMessage(-1, 0, 0, 0), new ColourTrainingGUI4ButtonMessage(-1, 0, 0, 0), new InfusionTabletButtonMessage(-1, 0, 0, 0),
				new MobTabletButtonMessage(-1, 0, 0, 0), new MobTablet2ButtonMessage(-1, 0, 0, 0), new ObservationTabletButtonMessage(-1, 0, 0, 0),
				new WhiteHandleTradeButtonMessage(-1, 0, 0, 0), new WillpowerTabletButtonMessage(-1, 0, 0, 0)))
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(message);
		tick(1);
		// Only m2_moveset differs from a fresh variables object. Once the client's m_91398_ call
		// has run, the client player's copy must carry the same text.
		PlayerVariables sent = new PlayerVariables();
		sent.m2_moveset = "M2 Ability: Air Slash";
		MikaKatanaModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new MikaKatanaModModVariables.PlayerVariablesSyncMessage(sent));
		client.m_91398_();
		assertEquals("M2 Ability: Air Slash", vars(client.f_91074_).m2_moveset);
	}

	@Test
	void hakiRecoversToAHundredShowsOnTheHudIsKeptOnRespawnAndReachesTheClient() {
		// From 95 each tick adds one until the cap, so the loop expects 96, 97, 98, 99, 100 and
		// then 100 again.
		vars(player).haki = 95;
		for (int haki = 96; haki <= 101; haki++) {
			tick(1);
			assertEquals(Math.min(haki, 100), vars(player).haki);
			// the client's copy takes the server's value, then recovers once more on the client's own tick
			assertEquals("Haki:" + Math.min(haki + 1, 100), hud().get(2));
		}
		vars(player).haki = 40;
		// m_11236_ returns a new player object; haki 40 must carry over to it and then recover to
		// 41 on the next server tick.
		ServerPlayer respawned = server.m_6846_().m_11236_(player, false);
		assertEquals(40, vars(respawned).haki);
		tick(1);
		assertEquals(41, vars(respawned).haki);
		// As before, the HUD is one point ahead of the server: 41 on the server, 42 drawn.
		assertEquals("Haki:42", hud().get(2));
	}

	@Test
	void theKeysSpendHakiForTheirEffectsWhenAllowedAndCycleOrToggleThePlayersState() {
		// With no advancements held, keys 82, 45 and 61 each answer with a level-required chat
		// message, while key 86 adds no chat and spends no haki.
		press(82);
		assertEquals("Arming Level 1+ required", lastMessage());
		press(45);
		assertEquals("Willpower Level 1+ required", lastMessage());
		press(61);
		assertEquals("Observation Level 1+ required", lastMessage());
		int said = player.chat.size();
		press(86);
		assertEquals(said, player.chat.size());
		assertEquals(100, vars(player).haki);
		record Cycle(String granted, List<String> moves) {
		}
		// Key 71 steps through the moves unlocked so far. Every list ends on Special, the starting
		// move shown by the HUD test, so each cycle starts from the same place. Grants pile up, so
		// arming_level_1 is still held in the third cycle.
		for (Cycle cycle : List.of(new Cycle(null, List.of("Iaido Slash", "Special")), new Cycle("arming_level_1", List.of("Iaido Slash", "Dash Attack", "Special")),
				new Cycle("arming_level_2", List.of("Iaido Slash", "Dash Attack", "Air Slash", "Special")))) {
			if (cycle.granted() != null)
				grant(cycle.granted());
			for (String move : cycle.moves()) {
				press(71);
				assertEquals("M2 Ability: " + move, vars(client.f_91074_).m2_moveset, cycle.toString());
			}
		}
		// Keys 282 and 39 each flip one state, so two presses leave both as they started.
		for (String state : List.of("M2 DISABLED", "M2 ENABLED")) {
			press(282);
			assertEquals(state, vars(client.f_91074_).M2Enabled);
		}
		for (boolean shown : List.of(false, true)) {
			press(39);
			assertEquals(shown, vars(client.f_91074_).showhud);
		}
		// An item entity 3 blocks along x that serves as a non-living target for the willpower
		// key, checked after the loop.
		ItemEntity dropped = new ItemEntity(level, 3, 64, 0, new ItemStack(Items.f_42616_));
		level.m_7967_(dropped);
		record Haki(int key, String advancement, MobEffect effect, int amplifier, int cost) {
		}
		// Each row gives the key, the advancement to grant, the effect expected, its amplifier and
		// the haki the key spends. arming_level_2 is already held from the cycle checks above.
		for (Haki haki : List.of(new Haki(82, "arming_level_2", MikaKatanaModModMobEffects.ARMAMENT.get(), 2, 50),
				new Haki(45, "willpower_level_1", MikaKatanaModModMobEffects.WILLPOWER.get(), 1, 20),
				new Haki(86, "infusion_level_1", MikaKatanaModModMobEffects.INFUSION.get(), 1, 80),
				new Haki(61, "observation_level_1", MikaKatanaModModMobEffects.OBSERVATION.get(), 0, 30))) {
			grant(haki.advancement());
			press(haki.key());
			assertEquals(haki.amplifier(), player.m_21124_(haki.effect()).m_19564_(), haki.toString());
			// Cost plus one tick of recovery: arming spends 50, so 100 - 50 + 1 = 51.
			assertEquals(100 - haki.cost() + 1, vars(player).haki, haki.toString());
			player.m_21195_(haki.effect());
			// The second press is made while COOLDOWN is on, so no effect comes back and no haki
			// is spent; only another recovered point shows, 52 for arming.
			press(haki.key());
			assertNull(player.m_21124_(haki.effect()), "during COOLDOWN " + haki);
			assertEquals(100 - haki.cost() + 2, vars(player).haki, haki.toString());
			// Removing COOLDOWN and WILLPOWER and setting haki back to 100 gives every row the
			// same starting point.
			player.m_21195_(MikaKatanaModModMobEffects.COOLDOWN.get());
			player.m_21195_(MikaKatanaModModMobEffects.WILLPOWER.get());
			vars(player).haki = 100;
		}
		assertFalse(dropped.m_146910_(), "willpower spares what is not living");
		// Holding willpower_level_2, the same key 45 gives amplifier 2 instead of 1.
		grant("willpower_level_2");
		press(45);
		assertEquals(2, player.m_21124_(MikaKatanaModModMobEffects.WILLPOWER.get()).m_19564_());
		assertFalse(dropped.m_146910_(), "willpower 2 spares what is not living");
	}

	@Test
	void theHudDrawsHakiAndTheM2StateOnlyWhileShown() {
		assertEquals(List.of("M2 ENABLED", "M2 Ability: Special", "Haki:100"), hud());
		press(39);
		assertEquals(List.of(), hud());
	}

	@Test
	void hitsOnPhasedMobsGrantArmingAndInfusionAndEachTierGivesItsPermanentBuffs() {
		// Each mob starts one above its threshold, 36 for ronin and 401 for living_bedrock, so the
		// first hit lands above its phase.
		Mob ronin = spawn(MikaKatanaModModEntities.RONIN.get(), 36);
		Mob bedrock = spawn(MikaKatanaModModEntities.LIVING_BEDROCK.get(), 401);
		record Tier(String advancement, Mob hit, float health, double maxHealth, double armor, double toughness, List<MobEffect> effects) {
		}
		// Rows with a mob earn the advancement by a hit; rows with null are granted directly.
		// Attributes are cumulative: max health 24, 30 and then 40, armor 1, 2, 4, 6, 6, 8, 8, and
		// toughness 5 only at infusion_level_2. Each row checks only that its listed effects are
		// present.
		for (Tier tier : List.of(new Tier("arming_level_1", ronin, 35, 24, 1, 0, List.of()), new Tier("arming_level_2", null, 0, 30, 2, 0, List.of(MobEffects.f_19600_)),
				new Tier("arming_level_3", null, 0, 40, 4, 0, List.of(MobEffects.f_19600_, MobEffects.f_19606_)),
				new Tier("arming_level_4", null, 0, 40, 6, 0, List.of(MobEffects.f_19600_, MobEffects.f_19606_)),
				new Tier("willpower_level_2", null, 0, 40, 6, 0, List.of(MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19598_)),
				new Tier("infusion_level_1", bedrock, 400, 40, 8, 0, List.of(MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19605_)),
				new Tier("infusion_level_2", null, 0, 40, 8, 5, List.of(MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19605_)))) {
			if (tier.hit() == null)
				grant(tier.advancement());
			else {
				player.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 100, 0));
				player.m_5706_(tier.hit());
				tick(1);
				assertFalse(holds(tier.advancement()), "above its phase " + tier);
				// The health drops to the threshold and one tick runs before the second hit, which
				// matches the tick ronin needs below before its phase effects appear.
				tier.hit().m_21153_(tier.health());
				tick(1);
				player.m_5706_(tier.hit());
			}
			tick(1);
			assertTrue(holds(tier.advancement()), tier.toString());
			assertEquals(List.of(tier.maxHealth(), tier.armor(), tier.toughness()),
					List.of(player.m_21133_(Attributes.f_22276_), player.m_21133_(Attributes.f_22284_), player.m_21133_(Attributes.f_22285_)), tier.toString());
			tier.effects().forEach(effect -> assertTrue(player.m_21023_(effect), tier + " " + effect));
		}
	}

	@Test
	void aModMobBelowItsHealthThresholdGetsItsPhaseEffects() {
		Mob ronin = spawn(MikaKatanaModModEntities.RONIN.get(), 36);
		// At 36 health ronin has none of these four effects; one tick after dropping to 35 it has
		// all of them.
		List<MobEffect> phase = List.of(MikaKatanaModModMobEffects.ARMAMENT.get(), MikaKatanaModModMobEffects.WILLPOWER.get(), MobEffects.f_19606_, MobEffects.f_19600_);
		tick(1);
		phase.forEach(effect -> assertNull(ronin.m_21124_(effect)));
		ronin.m_21153_(35);
		tick(1);
		// The amplifiers follow list order: ARMAMENT 2, WILLPOWER 1, then 0 and 0.
		assertEquals(List.of(2, 1, 0, 0), phase.stream().map(effect -> ronin.m_21124_(effect).m_19564_()).toList());
	}
}
