/*
 * Shows the observation tablet as a book page that lists two levels and the fight each one needs.
 * NEXT and BACK buttons report each press both to the server and to the local handler. The
 * constructor copies the menu's position and player, and the buttons pass them on. m_7856_ builds
 * the buttons and sets the f_91068_ flag to true, and m_7379_ sets it back to false.
 */
package net.lanvato.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.network.ObservationTabletButtonMessage;
import net.lanvato.world.inventory.ObservationTabletMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ObservationTabletScreen extends AbstractContainerScreen<ObservationTabletMenu> {
	private final static HashMap<String, Object> guistate = ObservationTabletMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ObservationTabletScreen(ObservationTabletMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A zero width and height give this screen's own texture no drawn area in m_7286_, which
		// leaves the book image as the visible page.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("mika_katana_mod:textures/screens/observation_tablet.png");

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(poseStack);
		// Order matters for layering: m_7333_ draws first, the superclass second, and m_7025_
		// last, on top.
		super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(poseStack, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("mika_katana_mod:textures/screens/thebook.png"));
		// The 256 by 256 book is anchored 86 left of and 120 above f_97735_, f_97736_, the same
		// spot the other tablet screens use, so their pages line up when paging between them.
		this.m_93133_(poseStack, this.f_97735_ -86, this.f_97736_ -120, 0, 0, 256, 256, 256, 256);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is handled here: it calls m_6915_ on the f_91074_ player and returns
		// true without passing the key to super.
		if (key == 256) {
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
		// Every line uses the one value -26368. The title starts at x -42 and body rows at -57.
		// Rows within a level are 10 apart, and the gap widens to 47 between the LEVEL 1 block
		// ending at -60 and LEVEL 2 at -13.
		this.f_96547_.m_92883_(poseStack, "POWER OF OBSERVING", -42, -112, -26368);
		this.f_96547_.m_92883_(poseStack, "LEVEL 1", -57, -70, -26368);
		this.f_96547_.m_92883_(poseStack, "Defeat Invisible Pervert", -57, -60, -26368);
		this.f_96547_.m_92883_(poseStack, "LEVEL 2", -57, -13, -26368);
		this.f_96547_.m_92883_(poseStack, "Defeat Master Ninja", -57, -3, -26368);
		this.f_96547_.m_92883_(poseStack, "REQUIRES LEVEL 1", -57, 7, -26368);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		this.m_142416_(new Button(this.f_97735_ + 28, this.f_97736_ + 61, 46, 20, new TextComponent("NEXT"), e -> {
			// Id 0 means NEXT and 1 means BACK, in both the packet and the local call, so the two
			// must change together.
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ObservationTabletButtonMessage(0, x, y, z));
			ObservationTabletButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ -60, this.f_97736_ + 61, 46, 20, new TextComponent("BACK"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new ObservationTabletButtonMessage(1, x, y, z));
			ObservationTabletButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
