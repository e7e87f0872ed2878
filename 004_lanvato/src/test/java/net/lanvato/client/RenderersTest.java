/*
 * Checks that every entity type the mod registers draws with its expected render type and vertex
 * count, and that the heatwave's boxes turn with time. draw renders one entity into a buffer
 * source that keeps only vertex positions per render type, and the Case factories pair each
 * registry id with a render type and a box count. Case ids are first matched to the registry, then
 * each type is drawn once, and last the heatwave is drawn at three times and its vertices
 * compared.
 */
package net.lanvato.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.lanvato.MikaKatanaModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class RenderersTest {
	/** The vertices drawn, by render type: a box is six four-cornered faces. */
	private static Map<RenderType, List<float[]>> draw(Entity entity, float partialTicks) {
		Map<RenderType, List<float[]>> drawn = new LinkedHashMap<>();
		// Each buffer handed out appends a vertex's x, y and z to its type's list and drops every
		// other attribute; the LinkedHashMap keeps types in first-drawn order for the failure
		// messages.
		MultiBufferSource buffers = type -> (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> drawn
				.computeIfAbsent(type, t -> new ArrayList<>()).add(new float[] { x, y, z });
		Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 64, 0, 0, partialTicks, new PoseStack(), buffers, 15728880);
		return drawn;
	}

	private static ResourceLocation texture(String name) {
		return new ResourceLocation(MikaKatanaModMod.MODID, "textures/entities/" + name + ".png");
	}

	/**
	 * boxes counts the model's boxes, each worth 24 vertices on its render type.
	 */
	private record Case(String id, RenderType type, int boxes) {
	}

	/** A mob drawn cut out without culling, a projectile's model cut out, each with its texture. */
	private static Case mob(String id, String texture, int boxes) {
		return new Case(id, RenderType.m_110458_(texture(texture)), boxes);
	}

	private static Case projectile(String id, String texture, int boxes) {
		return new Case("projectile_" + id, RenderType.m_110452_(texture(texture)), boxes);
	}

	/** Drawn as its item: one box on the blocks atlas. */
	private static Case thrown(String id) {
		return new Case("projectile_" + id, RenderType.m_110458_(new ResourceLocation("textures/atlas/blocks.png")), 1);
	}

	@Test
	void everyTypeIsDrawnWithItsModelAndTextureAndTheHeatwaveTurnsWithAge() {
		ModLoader.startServer();
		List<Case> cases = List.of(mob("leftian", "18_leftian", 6), mob("rightist", "18_rightist", 6), mob("bathing_girl", "bathing_girl1", 12),
				mob("invisible_pervert", "invisible", 6), mob("golden_ninja", "goldenninja", 6), mob("master_ninja", "18ninjamaster", 6), mob("ronin", "18ronin", 6),
				mob("living_stone", "cobblestone", 39), mob("elite_guard", "18eliteguard", 6), mob("skilled_swordsman", "skilled_swordsman", 6),
				mob("strongest_man", "strongest_man", 6), mob("undead_swordsman", "undead_swordsman", 6), mob("emerald_dragon_statue", "emerald_block", 48),
				mob("living_bedrock", "18livingbedrock", 6), mob("strongest_creature_1", "strongest_creature_1", 145), mob("strongest_creature_2", "strongest_creature_2", 12),
				mob("heatwave", "photo-1553949345-eb786bb3f7ba", 12), mob("yoru_special_slash", "yoru_special_slash", 7), mob("dragon_slice_breath", "invisible", 6),
				projectile("pound_phoenix_1", "pound_phoenix_1", 13), projectile("pound_phoenix_2", "pound_phoenix_2", 13),
				projectile("purple_air_slash", "purple_air_slash", 7), projectile("yoru_air_slash", "yoru_air_slash", 7), projectile("dragon_blaze", "dragon_blaze", 29),
				projectile("dragon_damnation", "dragon_damnation", 29), thrown("dash_attack"), thrown("ambry_spear_explosive"), thrown("bedrock_throw"),
				thrown("strongest_man_explosive"), thrown("borosbreath"));
		// Keys whose m_135827_ is the mod id, mapped by m_135815_, must equal the sorted case ids,
		// so a registered entity without a case, or a case without an entity, fails before any
		// drawing.
		assertEquals(ForgeRegistries.ENTITIES.getKeys().stream().filter(k -> k.m_135827_().equals(MikaKatanaModMod.MODID)).map(ResourceLocation::m_135815_).sorted().toList(),
				cases.stream().map(Case::id).sorted().toList());
		RenderType guardEyes = RenderType.m_110488_(texture("18eliteguardmask"));
		RenderType heatwaveEyes = RenderType.m_110488_(texture("photo-1553949345-eb786bb3f7ba"));
		for (Case c : cases) {
			Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(MikaKatanaModMod.MODID, c.id())).m_20615_(Minecraft.m_91087_().f_91073_);
			Map<RenderType, List<float[]>> drawn = draw(entity, 0);
			// A type never drawn counts as 0; a 6-box mob must put 144 vertices on its own type.
			assertEquals(24 * c.boxes(), drawn.getOrDefault(c.type(), List.of()).size(), c.id() + " drew " + drawn.keySet());
			// Only elite_guard may draw the mask eyes, 144 vertices or 6 boxes, and only heatwave
			// its eyes, 288 vertices or 12 boxes.
			assertEquals(c.id().equals("elite_guard") ? 144 : 0, drawn.getOrDefault(guardEyes, List.of()).size(), c.id());
			assertEquals(c.id().equals("heatwave") ? 288 : 0, drawn.getOrDefault(heatwaveEyes, List.of()).size(), c.id());
		}

		Entity heatwave = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(MikaKatanaModMod.MODID, "heatwave")).m_20615_(Minecraft.m_91087_().f_91073_);
		Map<RenderType, List<float[]>> start = draw(heatwave, 0);
		// f_19797_ plus the partial tick gives the time: 10 here, then 125 + (40π − 125) = 40π ≈
		// 125.66, which the message calls a full turn.
		heatwave.f_19797_ = 10;
		List<float[]> turned = draw(heatwave, 0).get(heatwaveEyes);
		heatwave.f_19797_ = 125;
		Map<RenderType, List<float[]>> fullTurn = draw(heatwave, (float) (40 * Math.PI - 125));
		// Both heatwave types hold 288 vertices, and each must match its time-0 position within
		// 0.001.
		for (RenderType type : List.of(RenderType.m_110458_(texture("photo-1553949345-eb786bb3f7ba")), heatwaveEyes))
			for (int i = 0; i < 288; i++)
				assertArrayEquals(start.get(type).get(i), fullTurn.get(type).get(i), 1e-3f, "a full turn in 40\u03C0 ticks");
		// The first vertex of each of the 12 eye boxes, at index box × 24, must have moved by time
		// 10.
		for (int box = 0; box < 12; box++)
			assertFalse(Arrays.equals(start.get(heatwaveEyes).get(box * 24), turned.get(box * 24)), "box " + box + " turned in 10 ticks");
	}
}
