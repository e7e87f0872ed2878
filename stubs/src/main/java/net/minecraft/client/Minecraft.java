// Stand-in for Minecraft's client: its level, the baked entity models, the entity and held-item renderers and the buffers drawn into.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
	private static Minecraft instance;
	public ClientLevel f_91073_;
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
}
