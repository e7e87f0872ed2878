/*
 * On client setup, pairs each menu type declared in MikaKatanaModModMenus with the constructor of
 * a screen class. The pairing runs inside enqueueWork, which defers the lambda to the main thread
 * instead of the parallel setup thread. Reading the menu fields here uses the same MenuType
 * instances that MikaKatanaModModMenus queues for registration.
 */
package net.lanvato.init;

import net.lanvato.client.gui.ArmingTabletScreen;
import net.lanvato.client.gui.BossTabletScreen;
import net.lanvato.client.gui.ColourTrainingGUI2Screen;
import net.lanvato.client.gui.ColourTrainingGUI3Screen;
import net.lanvato.client.gui.ColourTrainingGUI4Screen;
import net.lanvato.client.gui.ColourTrainingGUIScreen;
import net.lanvato.client.gui.InfusionTabletScreen;
import net.lanvato.client.gui.MobTablet2Screen;
import net.lanvato.client.gui.MobTabletScreen;
import net.lanvato.client.gui.ObservationTabletScreen;
import net.lanvato.client.gui.WhiteHandleTradeScreen;
import net.lanvato.client.gui.WillpowerTabletScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MikaKatanaModModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Each line passes one menu type and a screen constructor reference. These twelve
			// lines match the twelve types declared in MikaKatanaModModMenus one to one, so a
			// newly added menu type needs a matching line here.
			MenuScreens.m_96206_(MikaKatanaModModMenus.COLOUR_TRAINING_GUI, ColourTrainingGUIScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.COLOUR_TRAINING_GUI_2, ColourTrainingGUI2Screen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.COLOUR_TRAINING_GUI_3, ColourTrainingGUI3Screen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.COLOUR_TRAINING_GUI_4, ColourTrainingGUI4Screen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.ARMING_TABLET, ArmingTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.WILLPOWER_TABLET, WillpowerTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.OBSERVATION_TABLET, ObservationTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.MOB_TABLET, MobTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.MOB_TABLET_2, MobTablet2Screen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.BOSS_TABLET, BossTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.INFUSION_TABLET, InfusionTabletScreen::new);
			MenuScreens.m_96206_(MikaKatanaModModMenus.WHITE_HANDLE_TRADE, WhiteHandleTradeScreen::new);
		});
	}
}
