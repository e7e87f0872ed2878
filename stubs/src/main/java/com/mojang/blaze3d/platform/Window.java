// Stand-in for Blaze3D's Window: the game window's handle and its size in GUI pixels (the window's pixels divided by
// the GUI scale); nothing is shown.
package com.mojang.blaze3d.platform;

public class Window {
	private final long window;
	private final int width;
	private final int height;
	private final int guiScale;

	public Window(long window, int width, int height, int guiScale) {
		this.window = window;
		this.width = width;
		this.height = height;
		this.guiScale = guiScale;
	}

	public long m_85439_() {
		return window;
	}

	public int m_85445_() {
		return width / guiScale;
	}

	public int m_85446_() {
		return height / guiScale;
	}
}
