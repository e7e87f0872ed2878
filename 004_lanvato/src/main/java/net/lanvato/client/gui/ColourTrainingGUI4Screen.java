/*
 * Shows a container screen with five colour words, each under a button labelled "____", plus a
 * TRADE button, and reports which button was pressed by its index. The constructor copies the
 * position and player from ColourTrainingGUI4Menu. m_7856_ then builds the six buttons, and each
 * press both sends a ColourTrainingGUI4ButtonMessage through MikaKatanaModMod.PACKET_HANDLER and
 * runs ColourTrainingGUI4ButtonMessage.handleButtonAction on the client. m_7856_ passes true to
 * f_91068_.m_90926_ and m_7379_ passes false, so the two calls form a pair.
 */
package net.lanvato.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.network.ColourTrainingGUI4ButtonMessage;
import net.lanvato.world.inventory.ColourTrainingGUI4Menu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ColourTrainingGUI4Screen extends AbstractContainerScreen<ColourTrainingGUI4Menu> {
	/**
	 * Holds the menu's static map itself, not a copy, so this screen and ColourTrainingGUI4Menu
	 * read and write one shared map.
	 */
	private static final HashMap<String, Object> guistate = ColourTrainingGUI4Menu.guistate;
	private final Level world;
	/**
	 * Carried unchanged into every button message, so the server message and the local handler
	 * both get the coordinates the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;

	public ColourTrainingGUI4Screen(ColourTrainingGUI4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ passes these two values as both the drawn size and the texture size. The lowest
		// colour button ends at y offset 149 (129 + 20), which stays inside the 166 height.
		this.f_97726_ = 103;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("mika_katana_mod:textures/screens/colour_training_gui_4.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true here means super.m_7933_ only ever sees keys other than Escape.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Each word sits inside the button built for its row in m_7856_. For example, RED at (45,
		// 15) falls in the first button's box, which spans x 20 to 87 and y 11 to 31. Each later
		// word is 4 below its button's top offset (43/39, 73/69, 103/99, 133/129).
		this.f_96547_.m_92883_(poseStack, "RED", 45, 15, -65536);
		this.f_96547_.m_92883_(poseStack, "BLUE", 42, 43, -16737793);
		this.f_96547_.m_92883_(poseStack, "YELLOW", 35, 73, -205);
		this.f_96547_.m_92883_(poseStack, "GREEN", 38, 103, -16711936);
		this.f_96547_.m_92883_(poseStack, "PURPLE", 36, 133, -10092289);

	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) call made in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Indices 0 to 4 follow the colour rows from top to bottom, so index 2 is the row behind
		// YELLOW and index 4 the row behind PURPLE.
		this.m_142416_(new Button(this.f_97735_ + 20, this.f_97736_ + 11, 67, 20, new TextComponent("____"), e -> {
			// The same index and x, y, z go both to the server and to the local handleButtonAction
			// call, so both sides handle the same press.
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(0, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 20, this.f_97736_ + 39, 67, 20, new TextComponent("____"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(1, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 20, this.f_97736_ + 69, 67, 20, new TextComponent("____"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(2, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 20, this.f_97736_ + 99, 67, 20, new TextComponent("____"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(3, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 20, this.f_97736_ + 129, 67, 20, new TextComponent("____"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(4, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		// TRADE uses index 5 and a y offset of -20 with height 20, so it ends exactly at f_97736_
		// rather than sitting among the colour rows.
		this.m_142416_(new Button(this.f_97735_ + 0, this.f_97736_ + -20, 51, 20, new TextComponent("TRADE"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ColourTrainingGUI4ButtonMessage(5, x, y, z));
			ColourTrainingGUI4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
	}
}
