/*
 * Checks, on a live server and client, what the mod's mixins change in the host game. It covers
 * katana parries and their per-player counts in persistent data, samurai escorts for naturally
 * spawned pillagers, mansion marker spawns, the parrying arm and the first-person katana pose, and
 * that arrows fly as before. Each test gets a new server, level and tester player. guard() puts
 * the master katana in the main hand and uses it, and most parry checks start from it. TestArrow
 * is a minimal arrow type these tests launch, and MeleeFightTest uses it too.
 */
package com.lornevik.mod.illager_more;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import com.lornevik.mod.illager_more.entities.ai.PatrolGoal;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.items.KatanaItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.WoodlandMansionPieces;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkHooks;

/** The mod's six mixins, as the launch's agent applied them to the host's classes when they loaded. */
class MixinTest {
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;
	/**
	 * The item registered as the master katana, cast so its parry keys can be read.
	 */
	private KatanaItem katana;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 4);
		katana = (KatanaItem) ModItems.POWERFUL_KATANA.get();
	}

	private static int parries(Player player) {
		// The parry count the katana keeps in the player's persistent data, under its own key.
		return player.getPersistentData().m_128451_(KatanaItem.PARRY_TIMES);
	}

	private static int usingTicks(Player player) {
		return player.getPersistentData().m_128451_(KatanaItem.USING_TICK);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	private static boolean patrols(Mob mob) {
		// True when any goal the mob runs wraps a PatrolGoal.
		return mob.f_21345_.m_148105_().stream().anyMatch(goal -> goal.m_26015_() instanceof PatrolGoal);
	}

	/** The player raises the master katana in the main hand, as a right-click does. */
	private ItemStack guard() {
		ItemStack stack = player.m_21205_();
		// A katana already held is reused, so its stack keeps any state from earlier guards.
		// Otherwise a new one is put in the main hand.
		if (stack.m_41720_() != katana) {
			stack = new ItemStack(katana);
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
		}
		// The use call must leave the player using the item, or the assertion fails.
		player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
		assertTrue(player.m_6117_());
		return stack;
	}

	static class TestArrow extends AbstractArrow {
		/**
		 * A bare arrow type built for these tests and never registered.
		 */
		static final EntityType<TestArrow> TYPE = EntityType.Builder.<TestArrow>m_20704_(TestArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");

		TestArrow(EntityType<TestArrow> type, Level level) {
			super(type, level);
		}

		@Override
		protected ItemStack m_7941_() {
			// Returns the empty stack, so there is no pickup item.
			return ItemStack.f_41583_;
		}

		@Override
		public Packet<?> m_5654_() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
	}

	@Test
	void theKatanaParriesMeleeHitsAndArrowsButNotFallsOrExplosions() {
		Vindicator vindicator = EntityType.f_20493_.m_20615_(level);
		vindicator.m_6034_(0, 64, 2);
		float health = player.m_21223_();
		guard();
		// While guarding, the vindicator's hit must fail, cost no health, play the parry sound,
		// count one parry and lower the guard.
		assertFalse(vindicator.m_7327_(player));
		assertEquals(health, player.m_21223_());
		assertSame(SoundEvents.f_12600_, level.playedSounds.get(level.playedSounds.size() - 1));
		assertEquals(1, parries(player));
		assertFalse(player.m_6117_(), "a parry lowers the guard");
		ServerPlayer other = server.addPlayer("Other", 0);
		other.m_6034_(10, 64, 0);
		ItemStack otherKatana = new ItemStack(katana);
		other.m_21008_(InteractionHand.MAIN_HAND, otherKatana);
		// A second katana holder parries on its own. Each player's count goes to 1, and the
		// tester's stays at 1.
		other.f_8941_.m_6261_(other, level, otherKatana, InteractionHand.MAIN_HAND);
		assertFalse(vindicator.m_7327_(other));
		assertEquals(1, parries(other), "each player's parries are its own");
		assertEquals(1, parries(player));

		guard();
		TestArrow arrow = TestArrow.TYPE.m_20615_(level);
		// The arrow, owned by the vindicator, starts one block from the vindicator's spot and
		// flies in −z at one block per tick.
		arrow.m_5602_(vindicator);
		arrow.m_6034_(0, 65, 3);
		arrow.m_20256_(new Vec3(0, 0, -1));
		level.m_7967_(arrow);
		tick(3);
		assertEquals(health, player.m_21223_());
		// Across the new guard and the arrow, the count must reach 3. The arrow must stay alive,
		// having bounced rather than stuck in the player.
		assertEquals(3, parries(player));
		assertFalse(arrow.m_146910_(), "the arrow bounced off instead of sticking in the player");

		guard();
		// A fall must get through the raised guard in full.
		assertTrue(player.m_6469_(DamageSource.f_19315_, 3.0F));
		assertEquals(health - 3.0F, player.m_21223_());
		// The eleven ticks let the next hurt land instead of being lost to the first one's
		// cooldown.
		tick(11);
		// An explosion with no source gets through too. The guard stays up and the parry count
		// stays at 3.
		assertTrue(player.m_6469_(DamageSource.m_19373_(null), 3.0F));
		assertEquals(health - 6.0F, player.m_21223_());
		assertTrue(player.m_6117_());
		assertEquals(3, parries(player));

		// With the guard let go, the same vindicator hit that was parried before now lands.
		player.m_21253_();
		tick(11);
		assertTrue(vindicator.m_7327_(player));
		assertTrue(player.m_21223_() < health - 6.0F);
	}

	@Test
	void holdingTheKatanaWithoutUsingItCountsTheUseTicksDownThenClearsTheParries() {
		guard();
		// Six ticks of holding the guard count up to 6 use ticks, and a hit then adds one parry.
		tick(6);
		assertEquals(6, usingTicks(player));
		assertFalse(EntityType.f_20493_.m_20615_(level).m_7327_(player));
		assertEquals(1, parries(player));
		// After five more ticks the count has fallen from 6 to 1, and the parry survives.
		tick(5);
		assertEquals(1, usingTicks(player));
		assertEquals(1, parries(player));
		// The next tick takes the count to 0, and the parry count is cleared with it.
		tick(1);
		assertEquals(0, usingTicks(player));
		assertEquals(0, parries(player));
	}

	@Test
	void aNaturallySpawnedPillagerBringsAPatrollingSamuraiOneTimeInSevenAndNoOtherPillagerDoes() {
		// Each pillager gets its own column 8 blocks apart, so escorts never overlap.
		for (int i = 0; i < 700; i++) {
			// The ground around the pillager is a block higher than under it.
			for (int x = -3; x <= 3; x++)
				for (int z = -3; z <= 3; z++)
					for (int y = 63; y <= (x == 0 && z == 0 ? 63 : 64); y++)
						level.m_7731_(new BlockPos(i * 8 + x, y, z), Blocks.f_50069_.m_49966_(), 3);
			// Every one of the 700 natural spawns must succeed.
			assertNotNull(NaturalSpawner.spawnMobAt(EntityType.f_20513_, level, new BlockPos(i * 8, 64, 0)));
		}
		List<Raider> escorts = all(Raider.class).stream().filter(m -> m.m_6095_() == ModEntityTypes.HARD_SAMURAI.get()).toList();
		// 100 expected; these bounds are nearly five standard deviations away.
		assertTrue(escorts.size() > 55 && escorts.size() < 145, escorts.size() + " escorts");
		for (Raider samurai : escorts) {
			// Each escort must stand within 3 blocks, on x and z, of some pillager.
			assertTrue(all(Pillager.class).stream().anyMatch(p -> Math.abs(p.m_20185_() - samurai.m_20185_()) <= 3 && Math.abs(p.m_20189_() - samurai.m_20189_()) <= 3));
			assertTrue(patrols(samurai));
			assertFalse(samurai.m_37882_());
			assertTrue(level.m_46859_(samurai.m_142538_()) && !level.m_46859_(samurai.m_142538_().m_7495_()), "it stands on the ground, not in it");
		}

		// An unregistered egg for pillagers, used only to test spawning from an egg.
		Item egg = new SpawnEggItem(EntityType.f_20513_, 0x532F36, 0x959B9B, new Item.Properties());
		Raid raid = new Raid(1, level, new BlockPos(0, 64, 100));
		// One hundred rounds of four other spawn paths: an egg, the summon command, a spawner-type
		// finalise and joining a raid wave. Each round adds four pillagers and must add no
		// samurai.
		for (int i = 0; i < 100; i++) {
			ItemStack eggs = new ItemStack(egg);
			player.m_21008_(InteractionHand.MAIN_HAND, eggs);
			player.f_8941_.m_7179_(player, level, eggs, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(i * 8, 64, 100), Direction.UP, new BlockPos(i * 8, 63, 100), false));
			server.m_129892_().m_82117_(player.m_20203_(), "summon minecraft:pillager " + i * 8 + " 64 200");
			// What a spawner does with its mob; the stand-in has no spawner block.
			Pillager spawned = EntityType.f_20513_.m_20615_(level);
			spawned.m_6034_(i * 8, 64, 300);
			spawned.m_6518_(level, level.m_6436_(spawned.m_142538_()), MobSpawnType.SPAWNER, null, null);
			level.m_47205_(spawned);
			raid.m_37713_(1, EntityType.f_20513_.m_20615_(level), new BlockPos(i * 8, 63, 400), false);
		}
		// 700 natural spawns plus 4 × 100 from the other paths make 1100 pillagers.
		assertEquals(700 + 400, all(Pillager.class).size());
		assertEquals(escorts.size(), all(Raider.class).stream().filter(m -> m.m_6095_() == ModEntityTypes.HARD_SAMURAI.get()).count());
	}

	@Test
	void mansionWarriorMarkersBringAGuardOneTimeInTwelveAndMageMarkersOneOrTwoBesideTheMage() {
		WoodlandMansionPieces.WoodlandMansionPiece piece = new WoodlandMansionPieces.WoodlandMansionPiece(level.m_8875_(), "1x1_a1", new BlockPos(0, 64, 0));
		BoundingBox box = new BoundingBox(-100, 0, -100, 200, 128, 200);
		Set<EntityType<?>> warriors = new HashSet<>();
		Set<Integer> extrasBesideTheMage = new HashSet<>();
		for (int seed = 0; seed < 40; seed++) {
			Random roll = new Random(seed);
			// The expected mob is replayed from a Random with the same seed. A first draw other
			// than 0 out of 12 gives a vindicator. Otherwise a 0 out of 7 gives a samurai, and
			// anything else a spearman. For example, draws 0 and 3 give a spearman.
			EntityType<?> expected = roll.nextInt(12) != 0 ? EntityType.f_20493_
					: roll.nextInt(7) == 0 ? ModEntityTypes.HARD_SAMURAI.get() : ModEntityTypes.SPEARMAN.get();
			BlockPos warrior = new BlockPos(seed * 4, 64, 0);
			level.m_7731_(warrior, Blocks.f_50069_.m_49966_(), 3);
			// The level random is reseeded too, so every roll the marker makes repeats for this
			// seed.
			level.f_46441_.setSeed(seed);
			piece.handleDataMarker("Warrior", warrior, level, new Random(seed), box);
			List<Mob> there = all(Mob.class).stream().filter(m -> m.m_142538_().equals(warrior)).toList();
			// Exactly one mob must stand on the warrior marker, and it must be on patrol.
			assertEquals(1, there.size(), "seed " + seed);
			assertEquals(expected, there.get(0).m_6095_(), "seed " + seed);
			assertTrue(patrols(there.get(0)));
			assertTrue(level.m_8055_(warrior).m_60795_());
			warriors.add(expected);

			BlockPos mage = new BlockPos(seed * 4, 64, 50);
			level.f_46441_.setSeed(seed);
			// Handling the mage marker must put exactly one mob of the mage's type there, and
			// every extra beside it must be a patrolling samurai or spearman.
			piece.handleDataMarker("Mage", mage, level, new Random(seed), box);
			List<Mob> beside = all(Mob.class).stream().filter(m -> m.m_142538_().equals(mage)).toList();
			assertEquals(1, beside.stream().filter(m -> m.m_6095_() == EntityType.f_20568_).count(), "seed " + seed);
			List<Mob> extras = beside.stream().filter(m -> m.m_6095_() != EntityType.f_20568_).toList();
			for (Mob extra : extras) {
				assertTrue(extra.m_6095_() == ModEntityTypes.HARD_SAMURAI.get() || extra.m_6095_() == ModEntityTypes.SPEARMAN.get(), extra.toString());
				assertTrue(patrols(extra));
			}
			extrasBesideTheMage.add(extras.size());
		}
		// Across the 40 seeds, all three warrior types must turn up.
		assertEquals(Set.of(EntityType.f_20493_, ModEntityTypes.HARD_SAMURAI.get(), ModEntityTypes.SPEARMAN.get()), warriors);
		// Each mage gets one or two extras, and both counts must occur across the seeds.
		assertEquals(Set.of(1, 2), extrasBesideTheMage);
	}

	@Test
	void afterFiveTicksOfParryingTheRightArmIsRaisedAndTheFirstPersonKatanaTurned() {
		Minecraft minecraft = Minecraft.m_91087_();
		// A humanoid model and a renderer built for this test, so the right arm's angles can be
		// read after rendering the player.
		HumanoidModel<Player> model = new HumanoidModel<>(minecraft.m_167973_().m_171103_(ModelLayers.f_171162_));
		LivingEntityRenderer<Player, HumanoidModel<Player>> renderer = new LivingEntityRenderer<>(
				new EntityRendererProvider.Context(minecraft.m_91290_(), minecraft.m_167973_()), model, 0.5F) {
			@Override
			public ResourceLocation m_5478_(Player entity) {
				return new ResourceLocation("textures/entity/steve.png");
			}
		};
		ItemStack stack = guard();
		// After four ticks of guarding, the arm is still unturned and the first-person vertices
		// are recorded as the plain pose.
		tick(4);
		renderer.m_7392_(player, 0.0F, 0.0F, new PoseStack(), minecraft.m_91269_().m_110104_(), 15728880);
		assertArrayEquals(new float[] { 0.0F, 0.0F, 0.0F }, new float[] { model.f_102811_.f_104203_, model.f_102811_.f_104204_, model.f_102811_.f_104205_ }, 0.0F);
		List<float[]> plain = drawn(stack, new PoseStack());
		tick(1);
		// The fifth tick raises the arm to these three rotations, to within 1e-6.
		renderer.m_7392_(player, 0.0F, 0.0F, new PoseStack(), minecraft.m_91269_().m_110104_(), 15728880);
		assertArrayEquals(new float[] { (float) -1.0730860069952035, (float) -0.33645584921636795, (float) 0.680189718217759 },
				new float[] { model.f_102811_.f_104203_, model.f_102811_.f_104204_, model.f_102811_.f_104205_ }, 1.0E-6F);

		PoseStack turned = new PoseStack();
		// A new katana drawn under this fixed rotation must give the same vertices as the parrying
		// stack drawn with no rotation.
		turned.m_85845_(Quaternion.m_175228_(-1.5707964F, 1.3962634F, 1.5707964F));
		List<float[]> expected = drawn(new ItemStack(katana), turned);
		List<float[]> parried = drawn(stack, new PoseStack());
		assertEquals(expected.size(), parried.size());
		for (int i = 0; i < expected.size(); i++)
			assertArrayEquals(expected.get(i), parried.get(i), 1.0E-5F);
		// The parried pose must differ from the plain one in at least one of the first two
		// vertices.
		assertFalse(Arrays.equals(plain.get(0), parried.get(0)) && Arrays.equals(plain.get(1), parried.get(1)));
	}

	/** The vertices the first-person right hand's render of the stack draws. */
	private List<float[]> drawn(ItemStack stack, PoseStack poseStack) {
		List<float[]> vertices = new ArrayList<>();
		// Every buffer hands out a consumer that records only each vertex's position.
		MultiBufferSource buffers = type -> (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[] { x, y, z });
		// The render is for the first-person right hand, with the light value passed as it is.
		Minecraft.m_91087_().m_91292_().renderItem(player, stack, ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, false, poseStack, buffers, 15728880);
		assertFalse(vertices.isEmpty());
		return vertices;
	}

	@Test
	void theArrowMixinIsAppliedAndTheArrowFliesAsBefore() {
		// Merged into the arrow by the agent; a mixin class itself may never be loaded, so it is named by its name.
		assertTrue(Arrays.stream(AbstractArrow.class.getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class))
				.anyMatch(merged -> merged != null && merged.mixin().equals("com.lornevik.mod.illager_more.mixin.ProjectileMixin")));
		TestArrow arrow = TestArrow.TYPE.m_20615_(level);
		arrow.m_6034_(100, 100, 100);
		arrow.m_6686_(1, 0.5, 0, 1.5F, 0.0F);
		level.m_7967_(arrow);
		Vec3 position = arrow.m_20182_();
		Vec3 motion = arrow.m_20184_();
		for (int i = 0; i < 10; i++) {
			tick(1);
			// Each tick the expected flight moves by the motion, scales it by 0.99, then takes
			// 0.05 off the y part. The position must match on each axis to within 1e-6 for ten
			// ticks.
			position = position.m_82549_(motion);
			motion = motion.m_82490_(0.99F);
			motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.05F, motion.f_82481_);
			assertEquals(position.f_82479_, arrow.m_20185_(), 1.0E-6);
			assertEquals(position.f_82480_, arrow.m_20186_(), 1.0E-6);
			assertEquals(position.f_82481_, arrow.m_20189_(), 1.0E-6);
		}
	}
}
