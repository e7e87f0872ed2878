/*
 * Exercises the mod's weapons and projectile items on a started server over a stone floor. Each
 * test grants advancements or sets Haki, uses an item through the same path as a right click, then
 * ticks and checks Haki, durability damage, chat, effects, health, spawned projectiles and
 * cooldowns. Haki and the M2 settings live in a player capability read fresh through vars().
 * assertRefused and assertCooldown cover the two recurring outcomes: a refused use that costs
 * nothing, and a cooldown that ends on an exact tick.
 */
package net.lanvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.lanvato.entity.AmbrySpearExplosiveEntity;
import net.lanvato.entity.BOROSBREATHEntity;
import net.lanvato.entity.BedrockThrowEntity;
import net.lanvato.entity.DashAttackEntity;
import net.lanvato.entity.DragonBlazeEntity;
import net.lanvato.entity.DragonDamnationEntity;
import net.lanvato.entity.PoundPhoenix1Entity;
import net.lanvato.entity.PoundPhoenix2Entity;
import net.lanvato.entity.PurpleAirSlashEntity;
import net.lanvato.entity.StrongestManExplosiveEntity;
import net.lanvato.entity.YoruAirSlashEntity;
import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.network.MikaKatanaModModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class WeaponsTest {
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 0);
		// Lays stone at y 63 over x -25..25 and z -25..30, so mobs spawned at y 64 stand on it,
		// including the one at z 24. Flag 3 is the usual flag for placing blocks in the game.
		for (int x = -25; x <= 25; x++)
			for (int z = -25; z <= 30; z++)
				level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	private MikaKatanaModModVariables.PlayerVariables vars() {
		// Yields null if the player lacks the capability, so any field access on the result would
		// then throw.
		return player.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private void grant(String id) {
		player.m_8960_().m_135988_(server.m_129889_().m_136041_(new ResourceLocation(MikaKatanaModMod.MODID, id)), id);
		// Clears chat so the advancement's own announcement cannot spoil exact chat checks such as
		// the one in assertRefused.
		player.chat.clear();
	}

	/** Puts the item in the main hand and uses it; the stack used. */
	private ItemStack use(Item item) {
		// Swaps the main hand only when it holds a different item. Repeated uses then reuse one
		// stack, and the returned stack is that held stack, so callers can read the damage it
		// took.
		if (player.m_21205_().m_41720_() != item)
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
		ItemStack stack = player.m_21205_();
		player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
		return stack;
	}

	private <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
		T mob = type.m_20615_(level);
		mob.m_6034_(x, 64, z);
		level.m_7967_(mob);
		return mob;
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		level.m_8583_().forEach(e -> {
			// Skips entities already removed, so projectiles that hit or were discarded are not
			// counted.
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	private String lastMessage() {
		return player.chat.get(player.chat.size() - 1).getString();
	}

	/** The item cools down for exactly this many ticks from now. */
	private void assertCooldown(Item item, int ticks) {
		// Waiting ticks - 1 then one more pins the end to an exact tick: for 470 the item is still
		// cooling after 469 ticks and free after 470. The count runs from this call, not from the
		// use.
		tick(ticks - 1);
		assertTrue(player.m_36335_().m_41519_(item));
		tick(1);
		assertFalse(player.m_36335_().m_41519_(item));
	}

	/** A shortage: only the message, nothing spent or cooling down. */
	private void assertRefused(Item item, String message) {
		// Haki is captured first so the check can show nothing was spent. The message list must
		// match exactly, so chat has to be empty beforehand, and it is cleared after for the next
		// check.
		double haki = vars().haki;
		ItemStack stack = use(item);
		assertEquals(List.of(message), player.chat.stream().map(c -> c.getString()).toList());
		assertEquals(haki, vars().haki);
		assertEquals(0, stack.m_41773_());
		assertFalse(player.m_36335_().m_41519_(item));
		player.chat.clear();
	}

	@Test
	void ninjatoSpecialMarksNearbyLivingAfterThirtyTicks() {
		// The near statue is 2 blocks away and the far one 8, so the marking radius must lie
		// between them.
		LivingEntity near = spawn(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), 2, 0);
		LivingEntity far = spawn(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), 8, 0);
		assertRefused(MikaKatanaModModItems.NINJATO.get(), "Observation Level 1+ required");
		grant("observation_level_2");
		ItemStack sword = use(MikaKatanaModModItems.NINJATO.get());
		// Using the Ninjato must leave 60 Haki and 10 damage on the blade.
		assertEquals(60, vars().haki);
		assertEquals(10, sword.m_41773_());
		tick(29);
		// Nothing is marked until tick 30; then the near mob gets the mark and a second effect,
		// both at amplifier 2.
		assertFalse(near.m_21023_(MikaKatanaModModMobEffects.NINJATO_TARGET.get()));
		tick(1);
		assertEquals(2, near.m_21124_(MikaKatanaModModMobEffects.NINJATO_TARGET.get()).m_19564_());
		assertEquals(2, near.m_21124_(MobEffects.f_19597_).m_19564_());
		assertFalse(far.m_21023_(MikaKatanaModModMobEffects.NINJATO_TARGET.get()));
		assertFalse(player.m_21023_(MikaKatanaModModMobEffects.NINJATO_TARGET.get()));
		// 470 ticks after the 30 already waited, so the cooldown is 500 ticks from the use.
		assertCooldown(MikaKatanaModModItems.NINJATO.get(), 470);
	}

	@Test
	void netheriteKatanaSpecialSpeaksFourLinesThenCutsEverythingWithinTwenty() {
		LivingEntity near = spawn(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), 0, 15);
		LivingEntity far = spawn(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), 0, 24);
		grant("arming_level_4");
		// 39 is one short of the 40 the message names, so the special is refused.
		vars().haki = 39;
		assertRefused(MikaKatanaModModItems.NETHERITE_KATANA.get(), "40 Haki points required");
		vars().haki = 100;
		ItemStack sword = use(MikaKatanaModModItems.NETHERITE_KATANA.get());
		assertEquals(60, vars().haki);
		assertEquals(10, sword.m_41773_());
		// The four lines come at the use and 30, 60 and 90 ticks later. The cut lands with the
		// fourth.
		assertEquals("The nine mountains and eight seas constitute one world!", lastMessage());
		tick(30);
		assertEquals("A thousand of them form a small chiliocosm!", lastMessage());
		tick(30);
		assertEquals("And when I gather and cube that chiliocosm, there's nothing I can't cut!", lastMessage());
		// At tick 89 only three lines exist and the near statue is still at its full 300 health.
		tick(29);
		assertEquals(3, player.chat.size());
		assertEquals(300, near.m_21223_());
		tick(1);
		assertEquals("The Billion-fold World Trichiliocosm!", lastMessage());
		// The cut must take over 70 from the statue at distance 15, leave the one at 24 whole and
		// leave the player at 20 health.
		assertTrue(near.m_21223_() < 300 - 70);
		assertEquals(300, far.m_21223_());
		assertEquals(20, player.m_21223_());
		// 90 ticks were already waited, so 410 more makes 500 from the use.
		assertCooldown(MikaKatanaModModItems.NETHERITE_KATANA.get(), 410);
	}

	@Test
	@SuppressWarnings("unchecked")
	void bladeOfHellSpecialShootsDragonDamnationThatSlaysDragons() {
		EntityType<?> enderDragon = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("ender_dragon"));
		player.m_146926_(9);
		assertRefused(MikaKatanaModModItems.BLADE_OF_HELL.get(), "Arming Level 2+ required");
		grant("arming_level_2");
		for (EntityType<?> type : List.of(MikaKatanaModModEntities.STRONGEST_CREATURE_2.get(), MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(),
				enderDragon, MikaKatanaModModEntities.LIVING_STONE.get())) {
			// The ender dragon is placed at z 16 and the other targets at z 8. Each target is hit
			// by the Dragon Damnation fired from the player.
			LivingEntity target = spawn((EntityType<? extends LivingEntity>) type, 0, type == enderDragon ? 16 : 8);
			float health = target.m_21223_();
			use(MikaKatanaModModItems.BLADE_OF_HELL.get());
			assertEquals(60, vars().haki);
			DragonDamnationEntity arrow = all(DragonDamnationEntity.class).get(0);
			assertEquals(player, arrow.m_37282_());
			tick(3);
			// The projectile must be gone within 3 ticks of firing.
			assertTrue(all(DragonDamnationEntity.class).isEmpty());
			float lost = health - target.m_21223_();
			// Living Stone takes only ordinary arrow damage, up to 32. Strongest Creature 2 must
			// lose over 150. The other targets must die.
			if (type == MikaKatanaModModEntities.LIVING_STONE.get())
				assertTrue(lost > 0 && lost <= 32, "plain arrow damage " + lost);
			else if (type == MikaKatanaModModEntities.STRONGEST_CREATURE_2.get())
				assertTrue(lost > 150, "500 magic after resistance " + lost);
			else
				assertTrue(target.m_21224_(), type + " slain " + lost);
			target.m_146870_();
			// Removing the target and waiting out the cooldown lets the next round fire again.
			// Together with the 3 ticks already waited, it is 400 ticks from the use.
			assertCooldown(MikaKatanaModModItems.BLADE_OF_HELL.get(), 397);
		}
	}

	@Test
	void sunBladeSpecialGivesItsThreeEffectsForItsHaki() {
		grant("infusion_level_1");
		vars().haki = 99;
		// 99 is one short of 100, so the special is refused; at exactly 100 all Haki is spent.
		assertRefused(MikaKatanaModModItems.SUN_BLADE.get(), "100 Haki points required");
		vars().haki = 100;
		ItemStack sword = use(MikaKatanaModModItems.SUN_BLADE.get());
		assertEquals(0, vars().haki);
		assertEquals(4, sword.m_41773_());
		// Checks three effects at amplifiers 4, 9 and 4, each lasting 600 ticks.
		for (var effect : Map.of(MobEffects.f_19600_, 4, MobEffects.f_19596_, 9, MobEffects.f_19603_, 4).entrySet()) {
			assertEquals(effect.getValue(), player.m_21124_(effect.getKey()).m_19564_());
			assertEquals(600, player.m_21124_(effect.getKey()).m_19557_());
		}
		assertCooldown(MikaKatanaModModItems.SUN_BLADE.get(), 500);
	}

	@Test
	void iaidoSlashDashAttackAndAirSlashFromEachSwordThatReachesThem() {
		Map<Item, Class<? extends AbstractArrow>> airSlash = Map.of(MikaKatanaModModItems.NINJATO.get(), PurpleAirSlashEntity.class,
				MikaKatanaModModItems.NETHERITE_KATANA.get(), PurpleAirSlashEntity.class, MikaKatanaModModItems.BLADE_OF_HELL.get(), YoruAirSlashEntity.class,
				MikaKatanaModModItems.SUN_BLADE.get(), YoruAirSlashEntity.class);
		for (Item sword : airSlash.keySet()) {
			// The Ninjato and the Netherite Katana cut for 8, the other swords for 12. A 20-health
			// victim is then left at 12 or 8.
			float cut = sword == MikaKatanaModModItems.NINJATO.get() || sword == MikaKatanaModModItems.NETHERITE_KATANA.get() ? 8 : 12;
			vars().m2_moveset = "M2 Ability: Iaido Slash";
			LivingEntity victim = spawn(MikaKatanaModModEntities.BATHING_GIRL.get(), 0, 2);
			// The refusal at 19 Haki shows Iaido Slash costs 20, and the use leaves 80 after
			// starting at 100.
			vars().haki = 19;
			assertRefused(sword, "20 Haki points required");
			vars().haki = 100;
			use(sword);
			assertEquals(80, vars().haki);
			assertEquals(20 - cut, victim.m_21223_());
			victim.m_146870_();
			// The three M2 moves cool down for 40, 60 and 80 ticks, and each cooldown is waited
			// out before the next move. Dash Attack and Air Slash each cost 10 Haki.
			assertCooldown(sword, 40);

			vars().m2_moveset = "M2 Ability: Dash Attack";
			use(sword);
			assertEquals(70, vars().haki);
			assertEquals(1, all(DashAttackEntity.class).size());
			assertCooldown(sword, 60);

			vars().m2_moveset = "M2 Ability: Air Slash";
			use(sword);
			assertEquals(60, vars().haki);
			assertEquals(1, all(airSlash.get(sword)).size());
			assertCooldown(sword, 80);
			// Leftover projectiles are removed so the disabled check below can expect none.
			all(AbstractArrow.class).forEach(Entity::m_146870_);

			// With M2 disabled the use must spend no Haki, start no cooldown and fire nothing; it
			// is re-enabled for the next sword.
			vars().M2Enabled = "M2 DISABLED";
			vars().haki = 100;
			use(sword);
			assertEquals(100, vars().haki);
			assertFalse(player.m_36335_().m_41519_(sword));
			assertTrue(all(AbstractArrow.class).isEmpty());
			vars().M2Enabled = "M2 ENABLED";
		}
		// Chat stays empty because assertRefused clears its one message and no other use may post
		// anything.
		assertTrue(player.chat.isEmpty());
	}

	@Test
	void halfZatoichiRewardsKillsFromEitherHandAndAmbrySpearRepairsItself() {
		ItemStack zatoichi = new ItemStack(MikaKatanaModModItems.HALF_ZATOICHI.get());
		// Four cases: no Zatoichi, one in the main hand, one in the off hand, and one in each.
		// Hands and the reward effect are reset each round.
		for (InteractionHand[] hands : new InteractionHand[][] { {}, { InteractionHand.MAIN_HAND }, { InteractionHand.OFF_HAND },
				{ InteractionHand.MAIN_HAND, InteractionHand.OFF_HAND } }) {
			player.m_21195_(MobEffects.f_19616_);
			player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
			for (InteractionHand hand : hands)
				player.m_21008_(hand, zatoichi.m_41777_());
			LivingEntity victim = spawn(MikaKatanaModModEntities.BATHING_GIRL.get(), 0, 2);
			// 100 damage from the player kills the 20-health victim. The reward must appear only
			// when a Zatoichi is held and must then last 200 ticks.
			victim.m_6469_(DamageSource.m_19344_(player), 100);
			assertTrue(victim.m_21224_());
			assertEquals(hands.length > 0, player.m_21023_(MobEffects.f_19616_));
			if (hands.length > 0)
				assertEquals(200, player.m_21124_(MobEffects.f_19616_).m_19557_());
		}

		ItemStack spear = new ItemStack(MikaKatanaModModItems.AMBRY_SPEAR.get());
		spear.m_41721_(7);
		player.m_150109_().m_36054_(spear);
		tick(1);
		// From damage 7, one tick leaves 5 and three more reach 0. This fits 2 repaired per tick,
		// stopping at 0: 7, 5, 3, 1, 0.
		assertEquals(5, spear.m_41773_());
		tick(3);
		assertEquals(0, spear.m_41773_());
		assertEquals(1, spear.m_41613_());
	}

	@Test
	void eachProjectileItemFiresItsProjectile() {
		Map<Item, Class<? extends AbstractArrow>> projectiles = Map.ofEntries(Map.entry(MikaKatanaModModItems.POUND_PHOENIX_1.get(), PoundPhoenix1Entity.class),
				Map.entry(MikaKatanaModModItems.POUND_PHOENIX_2.get(), PoundPhoenix2Entity.class),
				Map.entry(MikaKatanaModModItems.PURPLE_AIR_SLASH.get(), PurpleAirSlashEntity.class),
				Map.entry(MikaKatanaModModItems.YORU_AIR_SLASH.get(), YoruAirSlashEntity.class),
				Map.entry(MikaKatanaModModItems.DRAGON_BLAZE.get(), DragonBlazeEntity.class),
				Map.entry(MikaKatanaModModItems.DASH_ATTACK.get(), DashAttackEntity.class),
				Map.entry(MikaKatanaModModItems.AMBRY_SPEAR_EXPLOSIVE.get(), AmbrySpearExplosiveEntity.class),
				Map.entry(MikaKatanaModModItems.BEDROCK_THROW.get(), BedrockThrowEntity.class),
				Map.entry(MikaKatanaModModItems.STRONGEST_MAN_EXPLOSIVE.get(), StrongestManExplosiveEntity.class),
				Map.entry(MikaKatanaModModItems.BOROSBREATH.get(), BOROSBREATHEntity.class),
				Map.entry(MikaKatanaModModItems.DRAGON_DAMNATION.get(), DragonDamnationEntity.class));
		// With this rotation each shot must move below z -1 within one tick.
		player.m_146922_(180);
		for (var entry : projectiles.entrySet()) {
			use(entry.getKey());
			List<? extends AbstractArrow> fired = all(entry.getValue());
			// Exactly one projectile of the mapped type must appear, and the item's registry name
			// labels a failure.
			assertEquals(1, fired.size(), entry.getKey().getRegistryName().toString());
			assertEquals(player, fired.get(0).m_37282_());
			tick(1);
			assertTrue(fired.get(0).m_20189_() < -1);
			// Each shot is removed so the next all() call finds only the newest projectile.
			fired.get(0).m_146870_();
		}
	}

	@Test
	void ambrySpearExplosiveBlowsUpWhereItLandsAndDashAttackHitsWithSoundAndParticles() {
		// A stone wall over x -3..3, y 64..70 at z 12 gives the explosive spear something to hit.
		for (int x = -3; x <= 3; x++)
			for (int y = 64; y <= 70; y++)
				level.m_7731_(new BlockPos(x, y, 12), Blocks.f_50069_.m_49966_(), 3);
		LivingEntity bystander = spawn(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), 3, 10);
		use(MikaKatanaModModItems.AMBRY_SPEAR_EXPLOSIVE.get());
		tick(10);
		assertTrue(all(AmbrySpearExplosiveEntity.class).isEmpty());
		// Within 10 ticks the spear is gone and the wall block at (0, 64, 12) is air. The floor
		// under the player stays, the bystander at (3, 10) is hurt and the player stays at 20.
		assertTrue(level.m_8055_(new BlockPos(0, 64, 12)).m_60795_());
		assertFalse(level.m_8055_(new BlockPos(0, 63, 0)).m_60795_());
		assertTrue(bystander.m_21223_() < 300);
		assertEquals(20, player.m_21223_());

		bystander.m_146870_();
		LivingEntity target = spawn(MikaKatanaModModEntities.LIVING_STONE.get(), 0, 3);
		// Earlier sounds are cleared so the check below sees only sounds from the Dash Attack.
		level.playedSounds.clear();
		use(MikaKatanaModModItems.DASH_ATTACK.get());
		tick(2);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(all(DashAttackEntity.class).isEmpty());
		assertTrue(level.playedSounds.contains(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(MikaKatanaModMod.MODID, "powerful_slash"))));
		assertTrue(level.sentParticles.contains(ParticleTypes.f_123766_));
	}
}
