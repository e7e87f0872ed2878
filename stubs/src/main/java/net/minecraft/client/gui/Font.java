// Stand-in for Minecraft's Font: draws nothing, but keeps each piece of text drawn with it, in order, with its place
// and colour, so that what a screen or the HUD showed can be read back. A character is taken as 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	/** The text drawn since the last frame began. */
	public final List<Drawn> drawn = new ArrayList<>();

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		drawn.add(new Drawn(text, x, y, color));
		return (int) x + m_92895_(text);
	}

	public int m_92895_(String text) {
		return text.length() * 6;
	}

	public record Drawn(String text, float x, float y, int color) {
	}
}
