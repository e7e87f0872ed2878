/*
 * Drives the mod's screens and menus end to end on a started server with one player. Each test
 * gets a fresh server from start(), then acts through an item use, an entity interaction or a
 * simulated button click. After acting it checks the client's current screen, the player's open
 * menu, the rendered text, chat, inventory counts and advancement progress. The helpers share the
 * server, level and player fields. The tablet use, talk and press each tick the server once, so
 * the action takes effect before anything is asserted.
 */
package net.lanvato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.lanvato.client.gui.ColourTrainingGUI2Screen;
import net.lanvato.client.gui.ColourTrainingGUI3Screen;
import net.lanvato.client.gui.ColourTrainingGUI4Screen;
import net.lanvato.client.gui.ColourTrainingGUIScreen;
import net.lanvato.client.gui.WhiteHandleTradeScreen;
import net.lanvato.entity.UndeadSwordsmanEntity;
import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.world.inventory.ArmingTabletMenu;
import net.lanvato.world.inventory.BossTabletMenu;
import net.lanvato.world.inventory.InfusionTabletMenu;
import net.lanvato.world.inventory.MobTablet2Menu;
import net.lanvato.world.inventory.MobTabletMenu;
import net.lanvato.world.inventory.ObservationTabletMenu;
import net.lanvato.world.inventory.WhiteHandleTradeMenu;
import net.lanvato.world.inventory.WillpowerTabletMenu;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

class ScreensTest {
	/**
	 * Reassigned by start before every test, so advancements, inventory and chat never carry over
	 * from one test to the next.
	 */
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		server = ModLoader.startServer();
		level = server.m_129783_();
		player = server.addPlayer("Tester", 0);
	}

	private Screen screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	/**
	 * Renders a frame first, so the list holds the text of the screen as it is now rather than
	 * text from an earlier frame.
	 */
	private List<String> drawn() {
		Minecraft.m_91087_().renderFrame();
		return Minecraft.m_91087_().f_91062_.drawn.stream().map(Font.Drawn::text).toList();
	}

	/** Clicks the nth button with this label on the client's screen, then lets the server and the client run a tick. */
	private void press(String label, int nth) {
		// Labels must match the widget's message string exactly; get(nth) throws if fewer than
		// nth+1 buttons carry that label, which fails the test.
		AbstractWidget button = screen().m_6702_().stream().map(AbstractWidget.class::cast).filter(b -> b.m_6035_().getString().equals(label))
				.toList().get(nth);
		// Clicks one pixel inside the widget's top-left corner so the point falls within its
		// bounds; the assert fails the test if the screen reports the click as not handled.
		assertTrue(screen().m_6375_(button.f_93620_ + 1, button.f_93621_ + 1, 0));
		server.tickServer();
	}

	private Advancement advancement(String id) {
		// Ids are resolved in the mod's namespace, so "flow_training_1" becomes
		// MODID:flow_training_1.
		return server.m_129889_().m_136041_(new ResourceLocation(MikaKatanaModMod.MODID, id));
	}

	private boolean done(String id) {
		return player.m_8960_().m_135996_(advancement(id)).m_8193_();
	}

	private UndeadSwordsmanEntity swordsman() {
		// Every call adds a new swordsman at (1, 64, 0), next to the player.
		UndeadSwordsmanEntity swordsman = new UndeadSwordsmanEntity(MikaKatanaModModEntities.UNDEAD_SWORDSMAN.get(), level);
		swordsman.m_6034_(1, 64, 0);
		level.m_7967_(swordsman);
		return swordsman;
	}

	private void talk(UndeadSwordsmanEntity swordsman, Class<? extends Screen> expected) {
		// Interacts with the main hand, then ticks so the server opens the menu and the client
		// screen follows before its type is checked.
		player.m_36157_(swordsman, InteractionHand.MAIN_HAND);
		server.tickServer();
		assertInstanceOf(expected, screen());
	}

	private String lastMessage() {
		// Throws if the chat list is empty, so callers use it only after an action that must post
		// a message.
		return player.chat.get(player.chat.size() - 1).getString();
	}

	private int count(Item item) {
		// Sums stack sizes over every inventory slot holding the item, so a split stack counts as
		// one total.
		int n = 0;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			if (player.m_150109_().m_8020_(i).m_41720_() == item)
				n += player.m_150109_().m_8020_(i).m_41613_();
		return n;
	}

	@Test
	void guideTabletOpensArmingAndNextAndBackWalkTheSevenPages() {
		List<Class<?>> menus = List.of(ArmingTabletMenu.class, ObservationTabletMenu.class, WillpowerTabletMenu.class, InfusionTabletMenu.class,
				MobTabletMenu.class, MobTablet2Menu.class, BossTabletMenu.class);
		List<String> titles = List.of("POWER OF ARMING", "POWER OF OBSERVING", "POWER OF WILL", "POWER OF WILL INFUSION", "MOBS PART 1", "MOBS PART 2",
				"BOSSES");
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MikaKatanaModModItems.MIKAS_GUIDE_TABLET.get()));
		player.f_8941_.m_6261_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND);
		server.tickServer();
		// Thirteen steps walk forward then back: page is step for 0–6 and 12 - step for 7–12, so
		// step 9 shows page 3. Steps 0–5 press NEXT, steps 6–11 press BACK, and step 12 only
		// checks.
		for (int step = 0; step < 13; step++) {
			int page = step < 7 ? step : 12 - step;
			// The server-side menu and the menu behind the client screen are both checked, so the
			// two sides must agree on every page.
			assertInstanceOf(menus.get(page), player.f_36096_);
			assertInstanceOf(menus.get(page), ((MenuAccess<?>) screen()).m_6262_());
			List<String> texts = drawn();
			assertTrue(texts.contains(titles.get(page)), titles.get(page));
			// NEXT must show on pages 0–5 only and BACK on pages 1–6 only, so the first page has
			// no BACK and the last has no NEXT.
			assertEquals(page < 6, texts.contains("NEXT"));
			assertEquals(page > 0, texts.contains("BACK"));
			if (step < 12)
				press(step < 6 ? "NEXT" : "BACK", 0);
		}
	}

	@Test
	void undeadSwordsmanLeadsThroughTheColourTrainingScreens() {
		UndeadSwordsmanEntity swordsman = swordsman();
		talk(swordsman, ColourTrainingGUIScreen.class);
		assertTrue(drawn().contains("Do you wish to start the training?"));
		press("Continue", 0);
		assertTrue(done("flow_training_1"));
		assertNull(screen());
		// After Continue, the player's open menu must be back to its default one, not a training
		// menu left open.
		assertEquals(player.f_36095_, player.f_36096_);

		player.m_150109_().m_36054_(new ItemStack(MikaKatanaModModItems.NETHERITE_KATANA.get()));
		talk(swordsman, ColourTrainingGUI2Screen.class);
		press("Give Netherite Katana", 0);
		// Giving must remove every Netherite Katana the player holds, and it completes two
		// training advancements at once.
		assertEquals(0, count(MikaKatanaModModItems.NETHERITE_KATANA.get()));
		assertTrue(done("flow_training_2") && done("flow_training_3"));

		// 79 levels is one short of the required 80, so the player is refused with only a message
		// and keeps every level.
		player.m_6749_(79);
		talk(swordsman, ColourTrainingGUI3Screen.class);
		press("Give up", 0);
		assertEquals("80 levels of XP is required", lastMessage());
		assertEquals(79, player.f_36078_);
		assertFalse(done("flow_training_4"));
		assertNull(screen());

		player.m_6749_(1);
		talk(swordsman, ColourTrainingGUI3Screen.class);
		press("Give up", 0);
		// With 80 levels, giving up leaves 33, so 47 levels are taken.
		assertEquals(33, player.f_36078_);
		assertTrue(done("flow_training_4"));
		assertNull(screen());

		player.m_8960_().m_135988_(advancement("arming_level_3"), "arming_level_3");
		talk(swordsman, ColourTrainingGUI4Screen.class);
		// The fifth "____" button, index 4, picks the PURPLE training; talking again afterwards
		// must still open the fourth screen.
		press("____", 4);
		assertEquals("Training complete: PURPLE", lastMessage());
		assertTrue(done("arming_level_4"));
		assertNull(screen());
		talk(swordsman, ColourTrainingGUI4Screen.class);
	}

	@Test
	void whiteHandleTradeSwapsYoruForTheWhiteHandle() {
		// willpower_level_2 is enough for the fourth screen to offer TRADE; no colour training is
		// completed first.
		player.m_8960_().m_135988_(advancement("willpower_level_2"), "willpower_level_2");
		talk(swordsman(), ColourTrainingGUI4Screen.class);
		press("TRADE", 0);
		assertInstanceOf(WhiteHandleTradeScreen.class, screen());
		WhiteHandleTradeMenu menu = (WhiteHandleTradeMenu) player.f_36096_;
		Item yoru = MikaKatanaModModItems.YORU.get(), whiteHandle = MikaKatanaModModItems.WHITE_HANDLE.get();

		player.m_150109_().m_6836_(0, new ItemStack(MikaKatanaModModItems.NETHERITE_KATANA.get()));
		// Shift-moves menu slot 29, which holds inventory slot 0 here, into the trade input, as
		// the check at the Yoru step shows.
		menu.m_7648_(player, 29);
		press("TRADE", 0);
		// A Netherite Katana is not taken: both menu slots stay empty and the player counter read
		// below stays 0.
		assertTrue(menu.get().get(0).m_7993_().m_41619_() && menu.get().get(1).m_7993_().m_41619_());
		assertEquals(0, player.f_36079_);

		player.m_150109_().m_6836_(0, new ItemStack(yoru));
		menu.m_7648_(player, 29);
		assertEquals(yoru, menu.get().get(0).m_7993_().m_41720_());
		press("TRADE", 0);
		assertEquals(whiteHandle, menu.get().get(1).m_7993_().m_41720_());
		assertTrue(menu.get().get(0).m_7993_().m_41619_());
		// A completed trade empties the input, fills the output with the White Handle and raises
		// the player counter by 20.
		assertEquals(20, player.f_36079_);

		player.m_150109_().m_6836_(0, new ItemStack(yoru));
		menu.m_7648_(player, 29);
		press("TRADE", 0);
		// With the output still occupied, a second Yoru stays in the input, the output stays at
		// one item and the counter stays at 20.
		assertEquals(yoru, menu.get().get(0).m_7993_().m_41720_());
		assertEquals(1, menu.get().get(1).m_7993_().m_41613_());
		assertEquals(20, player.f_36079_);

		// This key press closes the screen; after the tick, both menu slots are back in the
		// inventory, leaving one Yoru and one White Handle.
		screen().m_7933_(256, 0, 0);
		server.tickServer();
		assertNull(screen());
		assertEquals(1, count(yoru));
		assertEquals(1, count(whiteHandle));
	}
}
