/*
 * Client screen for BossTabletMenu. It has the same structure as the arming tablet screen: an
 * empty-sized panel draw, then the 256×256 book image shifted up and left, then a fixed text list.
 * The text alternates between red-coloured boss names and grey location lines. The BACK button
 * sends a BossTabletButtonMessage with id 0 and the block position copied from the menu to the
 * server, and it also runs handleButtonAction locally.
 */
package net.lanvato.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.network.BossTabletButtonMessage;
import net.lanvato.world.inventory.BossTabletMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BossTabletScreen extends AbstractContainerScreen<BossTabletMenu> {
	/**
	 * This is the same static map object as BossTabletMenu.guistate, not a copy of it.
	 */
	private final static HashMap<String, Object> guistate = BossTabletMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public BossTabletScreen(BossTabletMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a width and height of 0, the boss_tablet.png draw in m_7286_ gets zero size
		// arguments. What the player sees comes from the book texture and the text offsets.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("mika_katana_mod:textures/screens/boss_tablet.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ is called first and m_7025_ last, around the container drawing done by
		// super.m_6305_.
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

		RenderSystem.m_157456_(0, new ResourceLocation("mika_katana_mod:textures/screens/thebook.png"));
		// The book is drawn at (-86, -120) from the origin at full 256×256 size from a 256×256
		// texture. The text offsets in m_7027_ are chosen to fall inside it.
		this.m_93133_(ms, this.f_97735_-86, this.f_97736_-120, 0, 0, 256, 256, 256, 256);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the player in f_91074_ and consumes the key. Other keys go
		// to the superclass.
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
	protected void m_7027_(PoseStack ms, int gx, int gy) {
		// The title sits at x = -9 and the entries at x = -57. That is 29 pixels in from the book
		// edge, since -86 + 29 = -57.
		this.f_96547_.m_92883_(ms, "BOSSES", -9, -112, -12829636);
		// Each boss name uses colour -65536 and its location line below uses -12829636. The rows
		// are 9 to 10 pixels apart.
		this.f_96547_.m_92883_(ms, "SKILLED SWORDSMAN", -57, -102, -65536);
		this.f_96547_.m_92883_(ms, "-Ruined Tower (FoS)", -57, -92, -12829636);
		this.f_96547_.m_92883_(ms, "STRONGEST MAN", -57, -83, -65536);
		this.f_96547_.m_92883_(ms, "-Sword Fortress (Plains)", -57, -73, -12829636);
		this.f_96547_.m_92883_(ms, "MASTER NINJA", -57, -63, -65536);
		this.f_96547_.m_92883_(ms, "-Monastery (Desert)", -57, -53, -12829636);
		this.f_96547_.m_92883_(ms, "LIVING BEDROCK", -57, -43, -65536);
		this.f_96547_.m_92883_(ms, "-Sword Prison (Plains)", -57, -34, -12829636);
		this.f_96547_.m_92883_(ms, "STRONGEST CREATURE", -57, -24, -65536);
		this.f_96547_.m_92883_(ms, "-Quartz Arena (Desert)", -57, -14, -12829636);
	}
	
	@Override
	public void m_7379_() {
		super.m_7379_();
		// This clears the flag set in m_7856_ when the screen is removed.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The BACK button is 60 pixels left of the origin and 61 below it, and is 46×20. It sends
		// id 0 and the position to the server, then handles the same action on the client for the
		// stored player.
		this.m_142416_(new Button(this.f_97735_ - 60, this.f_97736_ + 61, 46, 20, new TextComponent("BACK"), e -> {
			MikaKatanaModMod.PACKET_HANDLER.sendToServer(new BossTabletButtonMessage(0, x, y, z));
			BossTabletButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}
