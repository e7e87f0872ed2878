// Stand-in for Minecraft's in-game GUI (as Forge's ForgeIngameGui draws it): the vanilla HUD is not drawn; Forge's
// overlay event fires for the whole HUD, so that what mods draw is recorded by the font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Gui extends GuiComponent {
	private final Minecraft minecraft;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void m_93030_(PoseStack poseStack, float partialTicks) {
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(poseStack, minecraft.m_91268_(), RenderGameOverlayEvent.ElementType.ALL));
	}
}
