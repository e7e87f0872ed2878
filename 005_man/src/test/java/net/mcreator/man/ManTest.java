/*
 * Exercises the man mod on a server started anew before each test, with one player at permission
 * level 0. Helpers run server ticks, list the entities of a class, read played sounds counting
 * back from the last, and place a fog man at (0, 64, z). The tests cover both commands, the fog
 * man's timer, vanishing and death, the aggressive man's chase, the spawn egg and both renderers
 * with their animations.
 */
package net.mcreator.man;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.man.entity.ManaggresiveEntity;
import net.mcreator.man.entity.ManfromthefogEntity;
import net.mcreator.man.init.ManModEntities;
import net.mcreator.man.init.ManModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.IAnimatable;

class ManTest {
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 0);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/**
	 * Skips entities with m_146910_ true, the same check the tests use to see that a man has gone,
	 * so a removed man is not counted.
	 */
	private <T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new java.util.ArrayList<>();
		level.m_8583_().forEach(e -> {
			if (type.isInstance(e) && !e.m_146910_())
				found.add(type.cast(e));
		});
		return found;
	}

	private String sound(int fromEnd) {
		return level.playedSounds.get(level.playedSounds.size() - fromEnd).m_11660_().toString();
	}

	private ManfromthefogEntity fogMan(double z) {
		ManfromthefogEntity man = new ManfromthefogEntity(ManModEntities.MANFROMTHEFOG.get(), level);
		man.m_6034_(0, 64, z);
		level.m_7967_(man);
		return man;
	}

	@Test
	void spawnmanMakesAManFromTheFogAppearBehindAnySource() {
		server.m_129892_().m_82117_(player.m_20203_(), "spawnman");
		List<ManfromthefogEntity> men = all(ManfromthefogEntity.class);
		assertEquals(1, men.size());
		// The procedure puts the man 20 blocks behind the command's source, which here is (0, 64,
		// −20).
		assertEquals(new Vec3(0, 64, -20).toString(), men.get(0).m_20182_().toString());
		assertTrue(sound(1).matches("man:spawn_[123]"), sound(1));
	}

	@Test
	void timerIsForLevelFourAndEndsTheFogMensTimer() {
		ManfromthefogEntity man = fogMan(20);
		server.m_129892_().m_82117_(player.m_20203_(), "timer");
		// At level 0 /timer is reported as an unknown command, and a tick later no man has turned.
		assertEquals("Unknown command at position 0: <--[HERE]", player.chat.get(player.chat.size() - 1).getString());
		tick(1);
		assertTrue(all(ManaggresiveEntity.class).isEmpty());
		ServerPlayer op = server.addPlayer("Op", 4);
		// At level 4 the timer is set to 1200; the next tick adds 1, giving 1201 ≥ 1200, so the
		// man is replaced.
		server.m_129892_().m_82117_(op.m_20203_(), "timer");
		assertEquals("Ended the timer of 1 man from the fog.", op.chat.get(op.chat.size() - 1).getString());
		tick(1);
		assertTrue(man.m_146910_());
		assertEquals(1, all(ManaggresiveEntity.class).size());
	}

	@Test
	void fogManTurnsAggressiveAfterItsTimerAndVanishesWhenApproached() {
		ManfromthefogEntity man = fogMan(20);
		// From a timer of 0, tick 1199 leaves it at 1199, still below 1200; tick 1200 reaches 1200
		// and the man turns, targeting the player.
		tick(1199);
		assertFalse(man.m_146910_());
		assertTrue(all(ManaggresiveEntity.class).isEmpty());
		tick(1);
		assertTrue(man.m_146910_());
		ManaggresiveEntity aggressive = all(ManaggresiveEntity.class).get(0);
		assertEquals(player, aggressive.m_5448_());
		assertEquals("man:scream_loop", sound(1));
		ManfromthefogEntity other = fogMan(-20);
		tick(1);
		// The player moves to z −13, 7 blocks from the man at z −20 and inside the 8-block range,
		// so it vanishes; the aggressive count stays 1 because vanishing spawns nothing.
		player.m_6034_(0, 64, -13);
		tick(1);
		assertTrue(other.m_146910_());
		assertEquals("man:vanish", sound(1));
		assertEquals(1, all(ManaggresiveEntity.class).size());
	}

	@Test
	void aFogManKilledBeforeItsTimerEndsBringsNoAggressiveMan() {
		ManfromthefogEntity man = fogMan(20);
		tick(1190);
		// Killed with 10 ticks left; 1190 + 30 = 1220 would be past 1200 had it lived.
		man.m_6469_(DamageSource.f_19318_, 1000);
		tick(30);
		assertTrue(all(ManaggresiveEntity.class).isEmpty());
	}

	@Test
	void aggressiveManGoesForANearbyPlayerAndHurtsIt() {
		ManaggresiveEntity man = new ManaggresiveEntity(ManModEntities.MANAGGRESIVE.get(), level);
		man.m_6034_(10, 64, 0);
		level.m_7967_(man);
		// As in the game, it looks for a player on one check in five, and its melee goal may start only once every 20 ticks.
		for (int i = 0; i < 200 && man.m_5448_() == null; i++)
			tick(1);
		// Once the target is found, 60 more ticks must bring it from x 10 to below 2 and cost the
		// player at least 6 of 20 health.
		tick(60);
		assertEquals(player, man.m_5448_());
		assertTrue(man.m_20185_() < 2, "moved to " + man.m_20182_());
		assertTrue(player.m_21223_() <= 20 - 6, "health " + player.m_21223_());
	}

	@Test
	void spawnEggSpawnsAManFromTheFog() {
		ItemStack egg = new ItemStack(ManModItems.MANFROMTHEFOG_SPAWN_EGG.get());
		player.m_21008_(InteractionHand.MAIN_HAND, egg);
		// Clicks the top face of the block at (3, 63, 3) with the hit at (3.5, 64, 3.5), which is
		// where the man must stand.
		egg.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 64, 3.5), Direction.UP, new BlockPos(3, 63, 3), false)));
		assertEquals(new Vec3(3.5, 64, 3.5).toString(), all(ManfromthefogEntity.class).get(0).m_20182_().toString());
		assertTrue(egg.m_41619_());
	}

	@Test
	void renderersDrawEachManWithItsGlowAndPickTheAnimationFromItsState() {
		Minecraft minecraft = Minecraft.m_91087_();
		MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
		RenderType glow = RenderType.m_110488_(new ResourceLocation("man", "textures/entities/stalker_glow.png"));
		for (LivingEntity man : List.of(new ManaggresiveEntity(ManModEntities.MANAGGRESIVE.get(), minecraft.f_91073_),
				new ManfromthefogEntity(ManModEntities.MANFROMTHEFOG.get(), minecraft.f_91073_))) {
			String name = ForgeRegistries.ENTITIES.getKey(man.m_6095_()).m_135815_();
			buffers.m_109911_();
			minecraft.m_91290_().m_114384_(man, 0, 64, 0, 0, 0, new PoseStack(), buffers, 15728880);
			// 72 vertices land on a cut-out type of the man's own texture and as many on the glow
			// type, drawn by its layer.
			assertEquals(72, buffers.drawn().get(RenderType.m_110458_(new ResourceLocation("man", "textures/entities/" + name + ".png"))), name);
			assertEquals(72, buffers.drawn().get(glow), name);
			assertEquals("animation.stalker.idle", animation(man));
			// Setting f_20924_ to 1 and drawing again makes isMoving true, so the predicate
			// switches to walk.
			man.f_20924_ = 1.0F;
			minecraft.m_91290_().m_114384_(man, 1, 64, 0, 0, 0, new PoseStack(), buffers, 15728880);
			assertEquals("animation.stalker.walk", animation(man));
		}
		for (String texture : List.of("manfromthefog", "managgresive", "stalker_glow"))
			assertNotNull(getClass().getClassLoader().getResource("assets/man/textures/entities/" + texture + ".png"));
	}

	private static String animation(LivingEntity man) {
		// The animation data is keyed by the hash of m_20148_(), and the controller by the name
		// given in registerControllers.
		return ((IAnimatable) man).getFactory().getOrCreateAnimationData(man.m_20148_().hashCode()).getAnimationControllers().get("controller").getCurrentAnimation().animationName();
	}
}
