/*
 * Checks the plushies against a running game. The first test checks that all eight types and their
 * spawn eggs are registered with attributes. The second checks that using each egg on a block
 * places exactly one plushie on top. The third checks that each renderer finds its model layer and
 * draws the plushie with a texture that exists. A fresh server is started before each test, and
 * the names in PLUSHIES drive every loop.
 */
package com.altetro.illagerplushies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.client.model.Modelalchemistmojmap;
import com.altetro.illagerplushies.client.model.Modelhunter_illager;
import com.altetro.illagerplushies.client.model.Modelnormalhead64mojmap;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class IllagerPlushiesTest {
	/**
	 * These are the registry paths of the entity types. Appending "_spawn_egg" gives each egg's
	 * item path, as egg() does.
	 */
	private static final List<String> PLUSHIES = List.of("pillager_plushie", "vindicator_plushie", "evoker_plushie", "enchanter_plushie", "alchemist_plushie",
			"nameless_sorcerer_plushie", "summoner_plushie", "hunter_plushie");
	private MinecraftServer server;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
	}

	private static EntityType<?> type(String name) {
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation(IllagerPlushiesMod.MODID, name));
	}

	private static Item egg(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(IllagerPlushiesMod.MODID, name + "_spawn_egg"));
	}

	@Test
	void eightPlushiesWithAttributesAndTheirSpawnEggsAreRegistered() {
		for (String name : PLUSHIES) {
			EntityType<?> type = type(name);
			assertNotNull(type, name);
			assertTrue(DefaultAttributes.m_22301_(type), name);
			// The pattern both requires a SpawnEggItem and binds it. A plain item and an egg whose
			// m_43228_ gives another type fail the same check.
			assertTrue(egg(name) instanceof SpawnEggItem egg && egg.m_43228_() == type, name);
		}
	}

	@Test
	void usingASpawnEggOnABlockSpawnsItsPlushieOnTop() {
		ServerPlayer player = server.addPlayer("Tester", 4);
		ServerLevel level = server.m_129783_();
		for (int i = 0; i < PLUSHIES.size(); i++) {
			String name = PLUSHIES.get(i);
			// Two eggs go in, so a count of 1 afterwards shows that exactly one was used up rather
			// than the whole stack.
			ItemStack stack = new ItemStack(egg(name), 2);
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
			// Each plushie gets its own block, 2 apart on x. For i = 3 the block is at x 6, and
			// the click lands at x 6.5 on its top face at height 64; the plushie is expected at
			// that point.
			BlockPos block = new BlockPos(2 * i, 63, 5);
			stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2 * i + 0.5, 64, 5.5), Direction.UP, block, false)));
			assertEquals(1, stack.m_41613_(), name);
			// Filtering by this iteration's type keeps plushies from earlier iterations out of the
			// count, because each name is a different type.
			List<Entity> spawned = StreamSupport.stream(level.m_8583_().spliterator(), false).filter(e -> e.m_6095_() == type(name)).toList();
			assertEquals(1, spawned.size(), name);
			assertEquals(2 * i + 0.5, spawned.get(0).m_20185_(), name);
			assertEquals(64, spawned.get(0).m_20186_(), name);
			assertEquals(5.5, spawned.get(0).m_20189_(), name);
		}
	}

	@Test
	void eachPlushieIsDrawnByItsRendererWithItsTexture() {
		Minecraft minecraft = Minecraft.m_91087_();
		// All four model layer keys must resolve before any plushie is drawn.
		for (ModelLayerLocation layer : List.of(ModelIllagerplushiesmoj.LAYER_LOCATION, Modelalchemistmojmap.LAYER_LOCATION, Modelhunter_illager.LAYER_LOCATION,
				Modelnormalhead64mojmap.LAYER_LOCATION))
			assertNotNull(minecraft.m_167973_().m_171103_(layer));
		MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
		for (String name : PLUSHIES) {
			Entity plushie = type(name).m_20615_(minecraft.f_91073_);
			ResourceLocation texture = minecraft.m_91290_().m_114382_(plushie).m_5478_(plushie);
			// A texture such as illager_plushies:textures/pillager.png must exist as
			// assets/illager_plushies/textures/pillager.png on the test classpath.
			assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()), name);
			buffers.m_109911_();
			minecraft.m_91290_().m_114384_(plushie, 0, 0, 0, 0, 1, new PoseStack(), buffers, 15728880);
			// Passes only if something was drawn under the render type built from this plushie's
			// own texture, so a renderer that returns another texture fails here.
			assertTrue(buffers.drawn().getOrDefault(RenderType.m_110458_(texture), 0) > 0, name);
		}
	}
}
