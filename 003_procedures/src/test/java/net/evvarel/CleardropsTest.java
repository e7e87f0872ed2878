/*
 * Drives the mod end to end on a freshly started server for each test, dispatching commands as an
 * operator player and checking the chat replies, the countdown in overworld saved data, the game
 * rules and whether dropped items were removed. Time moves only through tick, one server tick per
 * step, so each assertion pins the exact tick of a warning or clear. At 20 ticks a second, a timer
 * of N seconds starts the countdown at 20N.
 */
package net.evvarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.evvarel.init.CleardropsModGameRules;
import net.evvarel.network.CleardropsModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

class CleardropsTest {
	private MinecraftServer server;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		// The 4 gives Tester the operator level the /cleardrops root requires; victims later get 0
		// because only their deaths matter.
		player = server.addPlayer("Tester", 4);
	}

	private List<String> replies(String command) {
		// Noting the size first means only lines added by this one command are returned, though
		// chat keeps every earlier message.
		int before = player.chat.size();
		server.m_129892_().m_82117_(player.m_20203_(), command);
		return player.chat.subList(before, player.chat.size()).stream().map(Component::getString).toList();
	}

	private String run(String command) {
		List<String> replies = replies(command);
		// Throws if the command sent nothing, since the index is then -1.
		return replies.get(replies.size() - 1);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	private boolean saw(String text) {
		// Searches the whole history, so a false result proves the text never appeared anywhere in
		// the test.
		return player.chat.stream().anyMatch(c -> c.getString().contains(text));
	}

	private double countdown() {
		return CleardropsModVariables.MapVariables.get(server.m_129783_()).clearCountdown;
	}

	private ItemEntity drop() {
		ItemEntity item = new ItemEntity(server.m_129783_(), 5, 64, 5, new ItemStack(Items.f_42616_));
		server.m_129783_().m_7967_(item);
		return item;
	}

	@Test
	void automaticClearRemovesDropsWhenTheCountdownEndsWithItsWarnings() {
		// set 30 then start gives 600 ticks. The 10-second warning must be absent after 400 ticks
		// and present after 401; the drop must survive 600 ticks and be gone on the 601st, with
		// the countdown back at 600.
		run("cleardrops set 30");
		run("cleardrops start");
		ItemEntity item = drop();
		tick(400);
		assertFalse(saw("10 Seconds until clearing"));
		tick(1);
		assertTrue(saw("10 Seconds until clearing all dropped items."));
		tick(199);
		assertFalse(item.m_146910_());
		assertFalse(saw("Sucessfully cleared"));
		tick(1);
		assertTrue(item.m_146910_());
		assertTrue(saw("ClearDrops: Sucessfully cleared dropped items. Next clear in 30 seconds."));
		assertFalse(saw("1 minute until"));
		assertEquals(600, countdown());
	}

	@Test
	void oneMinuteWarningComesOnlyForTimersOfAtLeastSeventySeconds() {
		// A 60-second start begins exactly at the mark, so no warning; set 70 while running
		// restarts at 1400 ticks and the warning must come on the 201st tick, not the 200th.
		run("cleardrops set 60");
		run("cleardrops start");
		tick(1);
		assertFalse(saw("1 minute until"));
		run("cleardrops set 70");
		tick(200);
		assertFalse(saw("1 minute until"));
		tick(1);
		assertTrue(saw("ClearDrops: 1 minute until clearning all dropped items."));
	}

	@Test
	void commandsDoTheirWorkAndReply() {
		// Start uses the default 300 seconds, 6000 ticks; 20 ticks later 5980 remain, shown as 299
		// seconds. set 5000 runs 60 minutes, 3600 × 20 = 72000 ticks, while set 10 keeps 10 in the
		// rule but replies with a 30-second timer.
		assertEquals("ClearDrops is currently off. To enable it, run /cleardrops start", run("cleardrops"));
		assertEquals("ClearDrops is now on. Timer started for 300 seconds.", run("cleardrops start"));
		assertEquals(6000, countdown());
		tick(20);
		assertEquals("Current ClearDrops timer is at 299 seconds out of 5 minute(s).", run("cleardrops timer"));
		assertEquals("ClearDrops is currently running. To disable it, run /cleardrops stop", run("cleardrops"));
		assertEquals(List.of("Set ClearDrops timer to 5000 seconds.", "ClearDrops timer reset to 60 minute(s)."), replies("cleardrops set 5000"));
		assertEquals(72000, countdown());
		assertEquals("ClearDrops timer reset to 30 seconds.", run("cleardrops set 10"));
		assertEquals(10, server.m_129900_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME));
		tick(5);
		assertEquals("ClearDrops timer reset to 30 seconds.", run("cleardrops reset"));
		assertEquals(600, countdown());
		ItemEntity item = drop();
		tick(5);
		assertEquals("\u00A74ClearDrops: Sucessfully cleared dropped items. This was done manually. Next clear in 30 seconds.", run("cleardrops clear"));
		assertTrue(item.m_146910_());
		assertEquals(600, countdown());
		assertEquals("ClearDrops is now off. Your settings are still stored.", run("cleardrops stop"));
		assertFalse(server.m_129900_().m_46207_(CleardropsModGameRules.CLEARDROPSON));
		assertEquals("ClearDrops timer is currently not running. To turn it on, use /cleardrops start", run("cleardrops timer"));
		item = drop();
		assertEquals("\u00A74ClearDrops: Sucessfully cleared dropped items. This was done manually.", run("cleardrops clear"));
		assertTrue(item.m_146910_());
	}

	@Test
	void deathProtectionKeepsTheNextClearFiveMinutesAwayOnlyWhenOn() {
		assertEquals("ClearDrops death protection is currently off. To enable it, run /cleardrops deathprotection on", run("cleardrops deathprotection"));
		run("cleardrops set 30");
		run("cleardrops start");
		ServerPlayer victim = server.addPlayer("Victim", 0);
		victim.m_6469_(DamageSource.f_19318_, 100);
		assertEquals(600, countdown());
		assertEquals("ClearDrops death protection is now on. This gives players a guaranteed 5 minutes to find their items after dying.", run("cleardrops deathprotection on"));
		assertEquals("ClearDrops death protection is currently on. To disable it, run /cleardrops deathprotection off", run("cleardrops deathprotection"));
		server.addPlayer("Victim2", 0).m_6469_(DamageSource.f_19318_, 100);
		assertEquals(6000, countdown());
		tick(100);
		server.addPlayer("Victim3", 0).m_6469_(DamageSource.f_19318_, 100);
		assertEquals(6000, countdown());
		assertEquals("ClearDrops death protection is now off. To turn it back on, use /cleardrops deathprotection on ", run("cleardrops deathprotection off"));
		run("cleardrops reset");
		server.addPlayer("Victim4", 0).m_6469_(DamageSource.f_19318_, 100);
		assertEquals(600, countdown());
	}

	@Test
	void resetAndSetWhileOffReplyWithTheirErrorAndNote() {
		// Nothing was ever started, so the saved countdown keeps its default 0 while set still
		// writes the rule.
		assertEquals("\u00A7cError: ClearDrops must be on to reset the timer. Use /cleardrops start, which will enable ClearDrops and automatically reset the timer for you", run("cleardrops reset"));
		assertEquals("Set ClearDrops timer to 45seconds. \u00A7cNote: ClearDrops is currently off. Use /cleardrops start to turn it on.", run("cleardrops set 45"));
		assertEquals(45, server.m_129900_().m_46215_(CleardropsModGameRules.CLEARDROPSTIME));
		assertEquals(0, countdown());
	}
}
