// Stand-in for Minecraft's KeyboardHandler: a key event of the game window goes to the open screen first; if the screen
// does not take it, Forge's key-input event fires. This is how the host presses a key on the client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
	private final Minecraft minecraft;
	private boolean sendRepeatsToGui;

	public KeyboardHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** Whether a held key's repeats reach the open screen. */
	public void m_90926_(boolean repeatEvents) {
		this.sendRepeatsToGui = repeatEvents;
	}

	/** A key event: action 1 is a press, 0 a release and 2 a repeat. */
	public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
		if (window != minecraft.m_91268_().m_85439_())
			return;
		Screen screen = minecraft.f_91080_;
		if (screen != null && (action == 1 || action == 2 && sendRepeatsToGui) && screen.m_7933_(key, scanCode, modifiers))
			return;
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, scanCode, action, modifiers));
	}
}
