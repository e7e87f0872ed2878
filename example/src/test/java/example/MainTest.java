/*
 * Runs Main with its standard streams swapped for in-memory ones, and checks that every part loads
 * together, with the man mod's attributes, spawn egg and sounds registered.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class MainTest {
	@Test
	void typedCommandRunsAndPrintsItsReply() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The finally block restores the real streams even if main throws, so later tests print
		// normally.
		try {
			// Both lines are queued before the end of input, so main runs both commands and then
			// returns.
			System.setIn(new ByteArrayInputStream("cleardrops start\nsummon illager_additions:cowboy\n".getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Only containment is checked, since the output also carries whatever else the player is
		// sent.
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("ClearDrops is now on. Timer started for 300 seconds."), printed.toString(StandardCharsets.UTF_8));
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("Summoned new "), printed.toString(StandardCharsets.UTF_8));
	}

	@Test
	void everyPartLoadsWithTheRest() {
		assertTrue(ModLoader.load().containsAll(List.of("illager_plushies", "illager_additions", "cleardrops", "man")));
		// DefaultAttributes.m_22301_ must hold for both man types.
		for (String type : List.of("man:managgresive", "man:manfromthefog"))
			assertTrue(DefaultAttributes.m_22301_(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(type))), type);
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("man:manfromthefog_spawn_egg")));
		// All six man sounds, including the three spawn variants the procedure picks from, must be
		// registered.
		for (String sound : List.of("spawn_1", "spawn_2", "spawn_3", "scream_loop", "vanish", "look"))
			assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("man", sound)), sound);
	}
}
