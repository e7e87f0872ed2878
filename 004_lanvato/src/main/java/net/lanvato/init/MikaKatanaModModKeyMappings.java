/*
 * Defines seven client-side key mappings with default key codes, registers them for the controls
 * screen during client setup, and turns each press of one into a message to the server plus a
 * direct call on the local player. The outer class listens on the mod bus, where
 * FMLClientSetupEvent is posted. The nested KeyEventListener listens on the default Forge bus,
 * where InputEvent.KeyInputEvent is posted, and both are limited to the client.
 */
package net.lanvato.init;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.network.ArmamentKeybindMessage;
import net.lanvato.network.InfusionKeybindMessage;
import net.lanvato.network.M2EnableKeybindMessage;
import net.lanvato.network.M2KeybindMessage;
import net.lanvato.network.ObservationKeybindMessage;
import net.lanvato.network.ShowHudMessage;
import net.lanvato.network.WillpowerKeybindMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MikaKatanaModModKeyMappings {
	/**
	 * The number is only the default key code, and players can rebind it. The translation key and
	 * the category decide where the entry is listed in the controls screen.
	 */
	public static final KeyMapping ARMAMENT_KEYBIND = new KeyMapping("key.mika_katana_mod.armament_keybind", 82,
			"key.categories.gameplay");
	public static final KeyMapping OBSERVATION_KEYBIND = new KeyMapping("key.mika_katana_mod.observation_keybind", 61,
			"key.categories.gameplay");
	public static final KeyMapping WILLPOWER_KEYBIND = new KeyMapping("key.mika_katana_mod.willpower_keybind", 45,
			"key.categories.gameplay");
	public static final KeyMapping INFUSION_KEYBIND = new KeyMapping("key.mika_katana_mod.infusion_keybind", 86,
			"key.categories.gameplay");
	public static final KeyMapping M_2_KEYBIND = new KeyMapping("key.mika_katana_mod.m_2_keybind", 71,
			"key.categories.gameplay");
	public static final KeyMapping M_2_ENABLE_KEYBIND = new KeyMapping("key.mika_katana_mod.m_2_enable_keybind", 282,
			"key.categories.gameplay");
	public static final KeyMapping SHOW_HUD = new KeyMapping("key.mika_katana_mod.show_hud", 39,
			"key.categories.gameplay");

	/**
	 * Runs once during client setup. A mapping left out of this list would still exist as a field
	 * but would not be shown in the controls screen.
	 */
	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(ARMAMENT_KEYBIND);
		ClientRegistry.registerKeyBinding(OBSERVATION_KEYBIND);
		ClientRegistry.registerKeyBinding(WILLPOWER_KEYBIND);
		ClientRegistry.registerKeyBinding(INFUSION_KEYBIND);
		ClientRegistry.registerKeyBinding(M_2_KEYBIND);
		ClientRegistry.registerKeyBinding(M_2_ENABLE_KEYBIND);
		ClientRegistry.registerKeyBinding(SHOW_HUD);
	}

	/**
	 * Registered on the Forge bus rather than the mod bus, since key input events are posted
	 * there.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Keys act only while Minecraft.m_91087_().f_91080_ is null; otherwise the handler
			// does nothing at all.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// The mapping's current key is read on every event, so a rebinding applies from
				// the next key event. Only action value 1 passes, so other actions on the same key
				// send nothing. The checks are separate ifs rather than else-if, so two mappings
				// set to one key both fire.
				if (event.getKey() == ARMAMENT_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					// The message goes to the server first. pressAction is then called directly
					// with the local player and the same two zero arguments, so one press reaches
					// both sides.
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ArmamentKeybindMessage(0, 0));
					ArmamentKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == OBSERVATION_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ObservationKeybindMessage(0, 0));
					ObservationKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == WILLPOWER_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new WillpowerKeybindMessage(0, 0));
					WillpowerKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == INFUSION_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new InfusionKeybindMessage(0, 0));
					InfusionKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == M_2_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new M2KeybindMessage(0, 0));
					M2KeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == M_2_ENABLE_KEYBIND.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new M2EnableKeybindMessage(0, 0));
					M2EnableKeybindMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == SHOW_HUD.getKey().m_84873_() && event.getAction() == 1) {
					MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ShowHudMessage(0, 0));
					ShowHudMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}
