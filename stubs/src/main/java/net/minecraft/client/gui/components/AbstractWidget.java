// Stand-in for Minecraft's AbstractWidget: a rectangle on a screen with a message; a left click inside an active,
// visible widget clicks it. Drawing it draws its message in the middle.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements GuiEventListener {
	public int f_93620_;
	public int f_93621_;
	protected int f_93618_;
	protected int f_93619_;
	private final Component message;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	public Component m_6035_() {
		return message;
	}

	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		if (!f_93624_)
			return;
		Font font = Minecraft.m_91087_().f_91062_;
		String text = message.getString();
		// Unlike Minecraft, only the centred message is drawn here: there is no button texture or
		// background, and the colour carries no alpha bits.
		font.m_92883_(poseStack, text, f_93620_ + f_93618_ / 2 - font.m_92895_(text) / 2, f_93621_ + (f_93619_ - 8) / 2, f_93623_ ? 16777215 : 10526880);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (f_93623_ && f_93624_ && button == 0 && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_) {
			// Unlike Minecraft, no click sound plays before the click is handled.
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	public void m_5716_(double mouseX, double mouseY) {
	}
}
