// Stand-in for Blaze3D's RenderSystem: nothing is drawn; a texture bound for the shader must be on the classpath
// (assets/<namespace>/<path>), so that a missing one fails loudly.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int slot, ResourceLocation texture) {
		String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
		if (Thread.currentThread().getContextClassLoader().getResource(path) == null)
			throw new IllegalStateException("Missing texture " + texture + " (" + path + ")");
	}
}
