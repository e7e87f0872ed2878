// Stand-in for Forge's RenderGameOverlayEvent: fired as the in-game HUD is drawn, for mods to draw their own.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	private final PoseStack mStack;
	private final Window window;
	private final ElementType type;

	public RenderGameOverlayEvent(PoseStack mStack, Window window, ElementType type) {
		this.mStack = mStack;
		this.window = window;
		this.type = type;
	}

	public PoseStack getMatrixStack() {
		return mStack;
	}

	public Window getWindow() {
		return window;
	}

	public ElementType getType() {
		return type;
	}

	/** ALL is the whole HUD. */
	public enum ElementType {
		ALL
	}

	/** Before the element is drawn; cancelling it stops the element. */
	@Cancelable
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(PoseStack mStack, Window window, ElementType type) {
			super(mStack, window, type);
		}
	}
}
