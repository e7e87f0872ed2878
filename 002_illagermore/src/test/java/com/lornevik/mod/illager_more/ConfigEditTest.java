/*
 * Checks that a config edited before startup is what the mod reads: a partial file goes into a
 * fresh directory named by config.dir, then the server starts, and values, raider types and
 * refilled keys are checked.
 */
package com.lornevik.mod.illager_more;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;

import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.fml.ModLoader;

class ConfigEditTest {
	@Test
	void anAdminsEditIsWhatTheNextStartReads() throws Exception {
		Path dir = Files.createTempDirectory("config");
		System.setProperty("config.dir", dir.toString());
		Files.writeString(dir.resolve("illager-additions-common.toml"), "\"Cowboy Raid Spawning\" = false\n\n[\"Raid Wave Member Configuration\"]\n\t\"Shogun Wave Count\" = [0, 1, 0, 0, 0, 0, 0, 2]\n");
		ModLoader.startServer();
		assertEquals(false, IllagerAdditionsConfig.cowboy_raid_spawning.get());
		assertEquals(List.of(0, 1, 0, 0, 0, 0, 0, 2), IllagerAdditionsConfig.shogunWaveCounts.get());
		// Cowboy spawning is off, so no cowboy raider type may exist while the shogun one must;
		// the samurai key, left out of the file, must come back with its default.
		List<String> types = Arrays.stream(Raid.RaiderType.values()).map(Object::toString).toList();
		assertTrue(types.contains("shogun") && !types.contains("cowboy"), types.toString());
		assertTrue(Files.readString(dir.resolve("illager-additions-common.toml")).contains("\"Samurai Raid Spawning\" = true"));
	}
}
