/*
 * Draws every mod entity, held item and worn armour through the game's renderers into a Recorder,
 * then checks vertex counts, box sizes, face angles, the animation clips chosen and the particles
 * added on the client. A test creates entities in the client level, sets synced data or equipment,
 * draws them, and reads either the recorded vertices or the animation controller that the draw
 * updated. itemNormals, angle and size turn recorded vertices into face normals, plane angles and
 * bounding extents. The Particles level replaces the level's particle call with a list of
 * positions, and particleTicks ticks one entity to see on which ticks that list grows.
 */
package com.lornevik.mod.illager_more.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lornevik.mod.illager_more.IllagerAdditions;
import com.lornevik.mod.illager_more.entities.BlastionerEntity;
import com.lornevik.mod.illager_more.entities.CowboyEntity;
import com.lornevik.mod.illager_more.entities.NewSamuraiEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.SamuraiEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.entities.effects.PhantomEffects;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.items.ShogunArmorItem;
import com.lornevik.mod.illager_more.utils.ModParticlesHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

class ClientRenderTest {
	/**
	 * The block atlas type under which the tests look for held items' vertices.
	 */
	private static final RenderType ITEMS = RenderType.m_110458_(new ResourceLocation("textures/atlas/blocks.png"));

	private MinecraftServer server;
	private Minecraft minecraft;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		minecraft = Minecraft.m_91087_();
	}

	/** Records the position and colour of each vertex drawn, by render type. */
	private static final class Recorder implements MultiBufferSource {
		/**
		 * A LinkedHashMap keeps render types in the order first asked for; each type gets a list
		 * that later calls keep appending to.
		 */
		private final Map<RenderType, List<float[]>> drawn = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			List<float[]> vertices = drawn.computeIfAbsent(type, t -> new ArrayList<>());
			// Keeps only x, y, z and the four colour values of each vertex, dropping uv, overlay,
			// light and normal.
			return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[] { x, y, z, red, green, blue, alpha });
		}

		List<float[]> get(RenderType type) {
			// A type never drawn gives an empty list, so its count is 0; the beam test reads the
			// map directly to see null instead.
			return drawn.getOrDefault(type, List.of());
		}
	}

	private Recorder draw(Entity entity) {
		Recorder recorder = new Recorder();
		minecraft.m_91290_().m_114384_(entity, 0, 64, 0, 0, 0, new PoseStack(), recorder, 15728880);
		return recorder;
	}

	private static RenderType texture(String path) {
		return RenderType.m_110458_(new ResourceLocation(IllagerAdditions.MODID, "textures/" + path + ".png"));
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity> T create(String id) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(IllagerAdditions.MODID, id));
		// Built in the client level, not the server's, so drawing and animation work on a
		// client-side entity.
		return (T) type.m_20615_(minecraft.f_91073_);
	}

	private static String clip(Entity entity, String controller) {
		// Animation data is keyed by the hash code of the entity's UUID; null when the controller
		// has no current animation.
		var animation = ((IAnimatable) entity).getFactory().getOrCreateAnimationData(entity.m_20148_().hashCode()).getAnimationControllers().get(controller).getCurrentAnimation();
		return animation == null ? null : animation.animationName();
	}

	private static <V> Consumer<Entity> set(EntityDataAccessor<V> key, V value) {
		return entity -> entity.m_20088_().m_135381_(key, value);
	}

	/**
	 * Sets f_20924_ to 1.0, which the cases expect to switch the controller to a walk clip.
	 */
	private static final Consumer<Entity> WALKING = entity -> ((LivingEntity) entity).f_20924_ = 1.0F;

	@Test
	void everyTypeIsDrawnWithItsModelAndTextureAndPlaysTheClipItsStateNames() {
		// before is the clip after a first draw, change alters state, and after is the clip after
		// drawing again.
		record Case(String id, String texture, int vertices, String controller, String before, Consumer<Entity> change, String after) {
		}
		List<Case> cases = List.of(new Case("new_samurai", "entities/samurai", 144, "controller", "idle", set(NewSamuraiEntity.IS_PULLED_OUT_WEAPON, true), "idle_pulled_out_weapon"),
				new Case("samurai", "entities/samurai", 144, "controller", "idle", set(SamuraiEntity.PARRY_TICK, 5), "parry3"),
				new Case("shogun", "entities/samurai", 144, "move", "null", WALKING, "walk"),
				new Case("cowboy", "entities/cowboy", 144, "controller", "idle", WALKING, "walk"),
				new Case("beamloger", "entities/water_mage", 144, "controller", "idle", WALKING, "walk"),
				new Case("spearman", "entities/spearman", 144, "controller", "idle_no_target", WALKING, "walk_no_target"),
				new Case("royal_guard_spearman", "entities/royal_guard_spear", 144, "controller", "idle_no_target", WALKING, "walk_no_target"),
				new Case("redstone_golem", "entities/redstone_golem", 144, "controller", "idle", e -> ((RedstoneGolemEntity) e).setMeleeAttacking(true), "attack"),
				new Case("beamloger_mark", "entities/asciillager", 24, "controller", "idle", e -> {}, "idle"),
				new Case("beamloger_projectile", "entities/asciillager", 24, "controller", "idle", e -> {}, "idle"),
				new Case("bullet", "entities/asciillager", 24, "controller", "idle", e -> {}, "idle"),
				new Case("void_beam", "items/corrupted_beacon", 24, "controller", "idle", e -> {}, "idle"),
				new Case("attack_effect", "effects/attack", 24, "controller", null, set(AttackEffects.TYPE, 3), "stab"),
				new Case("phantom", "entities/asciillager", 24, "controller", null, set(PhantomEffects.TYPE, 2), "phantom_2"));
		// Both id lists are sorted and compared, so a registered type with no case, a case with no
		// type, or a repeated case all fail.
		assertEquals(ForgeRegistries.ENTITIES.getKeys().stream().filter(k -> k.m_135827_().equals(IllagerAdditions.MODID)).map(ResourceLocation::m_135815_).sorted().toList(),
				cases.stream().map(Case::id).sorted().toList(), "every registered type");
		for (Case c : cases) {
			Entity entity = create(c.id());
			// 24 vertices is one box of six four-cornered faces.
			assertEquals(c.vertices(), draw(entity).get(texture(c.texture())).size(), c.id());
			// The before clip is read after the draw in the line above, because the controllers
			// pick their clip while drawing.
			assertEquals(c.before(), clip(entity, c.controller()), c.id());
			c.change().accept(entity);
			// Drawn again so the controller sees the changed state before after is read.
			draw(entity);
			assertEquals(c.after(), clip(entity, c.controller()), c.id());
		}
		// Reload is checked alone because it changes two controllers, the main one and r.
		CowboyEntity cowboy = create("cowboy");
		cowboy.m_20088_().m_135381_(CowboyEntity.IS_RELOAD, true);
		draw(cowboy);
		assertEquals("reload_bullet", clip(cowboy, "controller"));
		assertEquals("rot4", clip(cowboy, "r"));
	}

	/** The unit normal of the largest face drawn of each item, in drawing order; an item is drawn as six four-cornered faces. */
	private static List<float[]> itemNormals(List<float[]> vertices) {
		List<float[]> normals = new ArrayList<>();
		// Steps 24 vertices per item; a count that is not a multiple of 24 runs past the end of
		// the list.
		for (int item = 0; item < vertices.size(); item += 24) {
			float[] largest = null;
			double largestArea = 0;
			for (int face = item; face < item + 24; face += 4) {
				float[] a = vertices.get(face), b = vertices.get(face + 1), c = vertices.get(face + 2);
				// The cross product of the edges a to b and a to c is normal to the face, and its
				// length grows with the face's area, so it also ranks faces by size.
				float[] n = { (b[1] - a[1]) * (c[2] - a[2]) - (b[2] - a[2]) * (c[1] - a[1]), (b[2] - a[2]) * (c[0] - a[0]) - (b[0] - a[0]) * (c[2] - a[2]),
						(b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]) };
				double area = Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]);
				// A face only replaces a strictly larger one; if every face has zero area the
				// item's entry stays null.
				if (area > largestArea) {
					largestArea = area;
					largest = new float[] { (float) (n[0] / area), (float) (n[1] / area), (float) (n[2] / area) };
				}
			}
			normals.add(largest);
		}
		return normals;
	}

	/** The angle in degrees between two faces' planes. */
	private static double angle(float[] a, float[] b) {
		// The absolute dot product makes opposite normals count as 0°, so results lie in 0–90;
		// capping at 1.0 keeps acos defined when rounding goes over. Normals (0,0,1) and (0,1,0)
		// give 90.
		return Math.toDegrees(Math.acos(Math.min(1.0, Math.abs(a[0] * b[0] + a[1] * b[1] + a[2] * b[2]))));
	}

	private static float[] size(List<float[]> vertices) {
		// Tracks the least and greatest x, y and z of all vertices; on an empty list each extent
		// comes out as negative infinity.
		float[] min = { Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE }, max = { -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] v : vertices)
			for (int i = 0; i < 3; i++) {
				min[i] = Math.min(min[i], v[i]);
				max[i] = Math.max(max[i], v[i]);
			}
		return new float[] { max[0] - min[0], max[1] - min[1], max[2] - min[2] };
	}

	@Test
	void heldItemsAreDrawnAtTheHandsInThePosesOfTheirRenderers() {
		ShogunEntity shogun = create("shogun");
		shogun.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KATANA.get()));
		shogun.m_20088_().m_135381_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON, true);
		List<float[]> drawing = itemNormals(draw(shogun).get(ITEMS));
		assertEquals(2, drawing.size(), "the katana at the hand and at the second right hand bone");
		shogun.m_20088_().m_135381_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON, false);
		shogun.m_20088_().m_135381_(NewSamuraiEntity.PARRY_TICK, 5);
		List<float[]> parry = itemNormals(draw(shogun).get(ITEMS));
		shogun.m_20088_().m_135381_(NewSamuraiEntity.PARRY_TICK, 0);
		List<float[]> idle = itemNormals(draw(shogun).get(ITEMS));
		// Parry turns the blade in the hand by Y-10, X+25, Z+15 and idle by the opposite angles;
		// the second right hand bone keeps its own pose.
		double turn = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(10)) * Math.cos(Math.toRadians(25))));
		assertEquals(turn, angle(drawing.get(0), parry.get(0)), 0.01);
		assertEquals(turn, angle(drawing.get(0), idle.get(0)), 0.01);
		// Parry and idle turn opposite ways, so they sit about twice 26.8° apart.
		assertEquals(53.6, angle(parry.get(0), idle.get(0)), 0.1);
		// Item 1 is the second right hand bone's katana, which must not move between the draws.
		assertEquals(0, angle(drawing.get(1), parry.get(1)), 0.01);
		SamuraiEntity samurai = create("samurai");
		samurai.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KATANA.get()));
		samurai.m_20088_().m_135381_(SamuraiEntity.IS_PULLING_OUT_WEAPON, true);
		List<float[]> samuraiDrawing = itemNormals(draw(samurai).get(ITEMS));
		samurai.m_20088_().m_135381_(SamuraiEntity.IS_PULLING_OUT_WEAPON, false);
		samurai.m_20088_().m_135381_(SamuraiEntity.IS_BLOCK, true);
		// A blocking samurai's blade must sit 45° from its drawing pose.
		assertEquals(45, angle(samuraiDrawing.get(0), itemNormals(draw(samurai).get(ITEMS)).get(0)), 0.01, "a blocking samurai turns its blade by X+45");

		LivingEntity spearman = create("spearman");
		spearman.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPEAR.get()));
		spearman.m_21008_(InteractionHand.OFF_HAND, new ItemStack(new ShieldItem(new Item.Properties())));
		List<float[]> spearAndShield = itemNormals(draw(spearman).get(ITEMS));
		assertEquals(2, spearAndShield.size());
		assertEquals(90, angle(spearAndShield.get(0), spearAndShield.get(1)), 0.01, "the shield in the off hand is turned a quarter from the spear");

		List<float[]> bullet = draw(create("bullet")).get(texture("entities/asciillager"));
		List<float[]> orb = draw(create("beamloger_projectile")).get(texture("entities/asciillager"));
		float[] orbSize = size(orb);
		// The bullet's box on each axis must be a tenth of the orb's.
		assertArrayEquals(new float[] { orbSize[0] / 10, orbSize[1] / 10, orbSize[2] / 10 }, size(bullet), 1e-5f, "the bullet is a tenth of the orb it shares its model with");
		for (float[] v : bullet)
			assertArrayEquals(new float[] { 0, 0, 0, 1 }, new float[] { v[3], v[4], v[5], v[6] }, "drawn black");
		assertArrayEquals(new float[] { 1, 1, 1, 1 }, new float[] { orb.get(0)[3], orb.get(0)[4], orb.get(0)[5], orb.get(0)[6] });
	}

	@Test
	void wornArmourIsDrawnByTheRendererRegisteredForItsClassAndTheShogunArmourFollowsItsWearersSpeed() {
		record Outfit(String texture, List<Item> pieces, int vertices) {
		}
		List<Outfit> outfits = List.of(new Outfit("master_samurai_clothes", List.of(ModItems.SHOGUN_HELMET.get(), ModItems.SHOGUN_CHESTPLATE.get()), 96),
				new Outfit("samurai_armor", List.of(ModItems.SAMURAI_HELMET.get(), ModItems.SAMURAI_CHESTPLATE.get(), ModItems.SAMURAI_LEGGINGS.get(), ModItems.SAMURAI_BOOTS.get()), 192),
				new Outfit("master_samurai_clothes", List.of(ModItems.SAMURAI_ROBES.get(), ModItems.SAMURAI_PANTS.get(), ModItems.SAMURAI_SHOES.get()), 168),
				new Outfit("guards_armor", List.of(ModItems.GUARD_HELMET.get(), ModItems.GUARD_CHESTPLATE.get(), ModItems.GUARD_LEGS.get()), 144),
				new Outfit("enchanter", List.of(ModItems.ENCHANTER_HELMET.get(), ModItems.ENCHANTER_CHESTPLATE.get()), 96),
				new Outfit("blastioner_clothes", List.of(ModItems.BLASTIONER_HELMET.get(), ModItems.BLASTIONER_CHESTPLATE.get(), ModItems.BLASTIONER_LEGGINGS.get(), ModItems.BLASTIONER_BOOTS.get()), 192),
				new Outfit("royal_guard_spearman_armor", List.of(ModItems.ROYAL_GUARD_SPEAR_HELMET.get(), ModItems.ROYAL_GUARD_SPEAR_CHESTPLATE.get(), ModItems.ROYAL_GUARD_SPEAR_LEGGINGS.get(), ModItems.ROYAL_GUARD_SPEAR_BOOTS.get()), 192),
				new Outfit("mega_knight_armor", List.of(ModItems.HAMMER_LEAPER_HELMET.get(), ModItems.HAMMER_LEAPER_CHESTPLATE.get(), ModItems.HAMMER_LEAPER_LEGGINGS.get(), ModItems.HAMMER_LEAPER_BOOTS.get()), 192),
				new Outfit("cowboy", List.of(ModItems.COWBOY_HAT.get(), ModItems.COWBOY_ROBES.get(), ModItems.COWBOY_PANTS.get(), ModItems.COWBOY_SHOES.get()), 192));
		ServerPlayer player = server.addPlayer("Tester", 0);
		for (Outfit outfit : outfits) {
			CowboyEntity cowboy = create("cowboy");
			// The player keeps one set of armour across outfits, so its slots are cleared first
			// and only this outfit's pieces are drawn.
			for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
				player.m_8061_(slot, ItemStack.f_41583_);
			for (Item piece : outfit.pieces()) {
				// Each piece goes in the slot its ArmorItem gives, on both the cowboy and the
				// player.
				cowboy.m_8061_(((ArmorItem) piece).m_40402_(), new ItemStack(piece));
				player.m_8061_(((ArmorItem) piece).m_40402_(), new ItemStack(piece));
			}
			RenderType armour = RenderType.m_110431_(new ResourceLocation(IllagerAdditions.MODID, "textures/items/" + outfit.texture() + ".png"));
			for (LivingEntity wearer : List.of(cowboy, player)) {
				Recorder drawn = draw(wearer);
				assertEquals(outfit.vertices(), drawn.get(armour).size(), outfit.texture() + " on " + wearer);
				// No outfit may draw with the crossbow guard texture.
				assertFalse(drawn.drawn.containsKey(RenderType.m_110431_(new ResourceLocation(IllagerAdditions.MODID, "textures/items/royal_guard_crossbow_armor.png"))),
						"the later cowboy registration replaced the earlier one");
			}
		}

		ShogunEntity shogun = create("shogun");
		ItemStack helmet = new ItemStack(ModItems.SHOGUN_HELMET.get());
		shogun.m_8061_(EquipmentSlot.HEAD, helmet);
		ShogunArmorItem item = (ShogunArmorItem) helmet.m_41720_();
		// The unique id from the renderer keys the item's animation data, so the controller read
		// below is the one this draw used.
		Integer id = GeoArmorRenderer.getRenderer(ShogunArmorItem.class).setCurrentItem(shogun, helmet, EquipmentSlot.HEAD).getUniqueID(item);
		// Speeds 0, 0.05 and 0.2 pick idle at 0.75, walk at 1.0 and run at 1.3.
		for (double speed : new double[] { 0, 0.05, 0.2 }) {
			shogun.m_20256_(new Vec3(speed, 0, 0));
			draw(shogun);
			var controller = item.getFactory().getOrCreateAnimationData(id).getAnimationControllers().get("controller");
			assertEquals(speed == 0 ? "idle" : speed == 0.05 ? "walk" : "run", controller.getCurrentAnimation().animationName());
			assertEquals(speed == 0 ? 0.75 : speed == 0.05 ? 1.0 : 1.3, controller.animationSpeed, 1e-4);
		}
	}

	@Test
	void theAttackEffectIsSizedAndRolledAndTheBeamDrawnToItsLengthByWhatTheirGettersHold() {
		AttackEffects flat = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), minecraft.f_91073_, 1, 0, 3, 2);
		AttackEffects rolled = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), minecraft.f_91073_, 1, 90, 3, 2);
		for (AttackEffects effect : List.of(flat, rolled))
			effect.m_146922_(90);
		// The sweep is a 1 x 1/16 x 2 block slab before size (along and across) and thickness (up)
		// stretch it; the roll then turns it about its length.
		assertArrayEquals(new float[] { 2, 3f / 16, 4 }, size(draw(flat).get(texture("effects/attack"))), 1e-5f);
		// Size 2 and thickness 3 turn the 1 × 1/16 × 2 slab into 2 × 3/16 × 4; a roll of 90 swaps
		// the last two extents.
		assertArrayEquals(new float[] { 2, 4, 3f / 16 }, size(draw(rolled).get(texture("effects/attack"))), 1e-5f);

		BlastionerEntity blastioner = create("beamloger");
		RenderType beam = RenderType.m_110488_(new ResourceLocation(IllagerAdditions.MODID, "textures/entities/water_mage.png"));
		// Before a beam weight is set nothing is drawn with the beam type.
		assertNull(draw(blastioner).drawn.get(beam));
		blastioner.setBeamWeight(5);
		List<float[]> drawn = draw(blastioner).get(beam);
		// 24 vertices for each of the five blocks of beam.
		assertEquals(5 * 24, drawn.size());
		assertEquals(5, size(drawn)[2], 1e-5, "five blocks of beam ahead of it");
	}

	/** A client level that keeps where its entities add particles. */
	private static final class Particles extends ClientLevel {
		/**
		 * Positions of each particle call, in order; the tests clear it or compare sizes before
		 * and after.
		 */
		private final List<Vec3> added = new ArrayList<>();

		Particles() {
			super(Level.f_46428_);
		}

		@Override
		public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			added.add(new Vec3(x, y, z));
		}
	}

	@SuppressWarnings("unchecked")
	private static <V> EntityDataAccessor<V> key(Class<?> owner, String name) throws ReflectiveOperationException {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return (EntityDataAccessor<V>) field.get(null);
	}

	/** The client ticks, from the first, on which the entity added particles. */
	private static List<Integer> particleTicks(Entity entity, Particles level, int ticks) {
		List<Integer> at = new ArrayList<>();
		// Counts ticks, not particles: a tick that adds several is listed once, and the first tick
		// is 1.
		for (int t = 1; t <= ticks; t++) {
			int before = level.added.size();
			entity.m_8119_();
			if (level.added.size() > before)
				at.add(t);
		}
		return at;
	}

	@Test
	void theBeamTheShotsAndTheRingShowTheirParticlesOnTheClientWhereTheirSynchedStateSays() throws ReflectiveOperationException {
		Particles level = new Particles();
		BlastionerEntity blastioner = ModEntityTypes.BLASTIONER.get().m_20615_(level);
		blastioner.m_20088_().m_135381_(key(BlastionerEntity.class, "IS_ATTACK"), true);
		blastioner.m_20088_().m_135381_(key(BlastionerEntity.class, "BEAM_LONG"), 5);
		// Ticks 81 through 119 inclusive are 39, so particles appear on every tick of that span.
		List<Integer> beam = particleTicks(blastioner, level, 125);
		assertEquals(81, beam.get(0));
		assertEquals(119, beam.get(beam.size() - 1));
		assertEquals(39, beam.size());

		for (int type : new int[] { 1, 2 }) {
			// Each cowboy is new, and only it ticks in particleTicks, so earlier particles in the
			// shared list don't count.
			CowboyEntity cowboy = ModEntityTypes.COWBOY.get().m_20615_(level);
			cowboy.m_20088_().m_135381_(CowboyEntity.IS_ATTACK, true);
			cowboy.m_20088_().m_135381_(CowboyEntity.ATTACK_TYPE, type);
			assertEquals(type == 1 ? List.of(2) : List.of(9, 11, 13, 15, 17, 19), particleTicks(cowboy, level, 25), "shot type " + type);
		}

		// Moved far from the origin so ring positions measured from the centre show where the ring
		// is placed.
		blastioner.m_6034_(1000.5, 64, -1000.5);
		level.added.clear();
		ModParticlesHelper.ring(blastioner, blastioner.m_20182_(), 1.0D, 10, false, 1);
		// A count of 10 gives exactly ten particles.
		assertEquals(10, level.added.size());
		for (Vec3 at : level.added)
			assertTrue(Math.hypot(at.f_82479_ - 1000.5, at.f_82481_ + 1000.5) < 10 + 8 + 2, "a ring particle at " + at);
	}
}
