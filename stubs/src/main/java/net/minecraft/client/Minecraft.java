// Stand-in for Minecraft's client: its level and the player it plays there, the open screen, the keyboard, the HUD and
// the font that records what is drawn, the options with the key mappings, the baked entity models, the entity and
// held-item renderers and the buffers drawn into. Work handed to it (messages from the server) runs at the start of its
// next tick; it ticks after the server, as an integrated server's client does.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft implements Executor {
	private static Minecraft instance;
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
	public final Gui f_91065_ = new Gui(this);
	public final Options options = new Options();
	private final Window window = new Window(1L, 854, 480, 2);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ItemInHandRenderer m_91292_() {
		return itemInHandRenderer;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public Window m_91268_() {
		return window;
	}

	/** Runs the task on the client's thread of work, at the start of its next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Opens the screen (laid out for the window) in place of the one open, which is told it was removed; null closes it. */
	public void m_91152_(Screen screen) {
		if (f_91080_ != null && screen != f_91080_)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** One client tick: the work handed over, the open screen, then the client's level. */
	public void m_91398_() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		if (f_91080_ != null)
			f_91080_.m_96624_();
		if (f_91073_ != null)
			f_91073_.m_104804_(() -> true);
	}

	/** Joins a newly started server: the level is fresh, and no player, screen or work is left from before. */
	public void joinLevel(ClientLevel level) {
		tasks.clear();
		f_91080_ = null;
		f_91074_ = null;
		f_91073_ = level;
	}

	/**
	 * The server's player joined or respawned: if it is the one this client plays (the first to join), the client's copy of
	 * it is made anew in the client's level, with its id, UUID, name and place.
	 */
	public void playerJoined(ServerPlayer player) {
		if (f_91073_ == null || f_91074_ != null && !f_91074_.m_20148_().equals(player.m_20148_()))
			return;
		if (f_91074_ != null)
			f_91074_.m_146870_();
		LocalPlayer copy = new LocalPlayer(this, f_91073_, player.m_7755_().getString());
		copy.m_20234_(player.m_142049_());
		copy.m_20084_(player.m_20148_());
		copy.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		f_91073_.m_7967_(copy);
		f_91074_ = copy;
	}

	/** One frame, as the stand-in draws it: the font's record starts afresh, then the HUD and the open screen draw into it. */
	public void renderFrame() {
		f_91062_.drawn.clear();
		PoseStack poseStack = new PoseStack();
		f_91065_.m_93030_(poseStack, 0.0F);
		if (f_91080_ != null)
			f_91080_.m_6305_(poseStack, 0, 0, 0.0F);
	}
}
