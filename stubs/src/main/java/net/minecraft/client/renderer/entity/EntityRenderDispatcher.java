// Stand-in for Minecraft's EntityRenderDispatcher: finds an entity's renderer (a player's is the player renderer) and has it draw the entity.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	private Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> renderers = Map.of();
	private PlayerRenderer playerRenderer;

	/** Builds every registered renderer, baking the model layers they ask for. */
	public void m_6213_(EntityModelSet modelSet) {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet);
		renderers = EntityRenderers.m_174049_(context);
		playerRenderer = new PlayerRenderer(context);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		// Every player gets this one renderer; Minecraft picks its default or slim player renderer
		// by the player's skin model.
		if (entity instanceof Player)
			return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
		return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
	}

	public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		EntityRenderer<? super E> renderer = m_114382_(entity);
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		renderer.m_7392_(entity, rotationYaw, partialTicks, poseStack, buffers, packedLight);
		poseStack.m_85849_();
	}
}
