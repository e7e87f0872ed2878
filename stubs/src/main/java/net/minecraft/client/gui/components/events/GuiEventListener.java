// Stand-in for Minecraft's GuiEventListener: something on a screen that a mouse click may reach.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}
}
