/*
 * Client-side subscriber on the mod bus that links each entity type from ManModEntities to its
 * renderer constructor when Forge asks for entity renderers. Limiting it to Dist.CLIENT keeps a
 * dedicated server from loading the renderer classes.
 */
package net.mcreator.man.init;

import net.mcreator.man.client.renderer.ManaggresiveRenderer;
import net.mcreator.man.client.renderer.ManfromthefogRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class ManModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() needs the entity types to be registered already, which holds by the time this
		// event fires.
		event.registerEntityRenderer(ManModEntities.MANAGGRESIVE.get(), ManaggresiveRenderer::new);
		event.registerEntityRenderer(ManModEntities.MANFROMTHEFOG.get(), ManfromthefogRenderer::new);
	}
}
