/*
 * Runs only on the client, because the class is subscribed with Dist.CLIENT. It answers Forge's
 * renderer registration event by binding each of the eight plushie entity types to its renderer
 * constructor. Keeping it client-only stops a dedicated server from loading the renderer classes,
 * which extend client-only MobRenderer.
 */
package com.altetro.illagerplushies.init;

import com.altetro.illagerplushies.client.renderer.AlchemistPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.EnchanterPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.EvokerPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.HunterPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.NamelessSorcererPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.PillagerPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.SummonerPlushieRenderer;
import com.altetro.illagerplushies.client.renderer.VindicatorPlushieRenderer;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IllagerPlushiesModEntityRenderers {
	/**
	 * get() is safe here because entity types are already registered when this event fires. Each
	 * constructor reference is stored and called later with an EntityRendererProvider.Context,
	 * which the renderer uses to look up its model layer. A new entity type needs a matching line
	 * here to get a renderer.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(IllagerPlushiesModEntities.PILLAGER_PLUSHIE.get(), PillagerPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.VINDICATOR_PLUSHIE.get(), VindicatorPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.EVOKER_PLUSHIE.get(), EvokerPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.ENCHANTER_PLUSHIE.get(), EnchanterPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.ALCHEMIST_PLUSHIE.get(), AlchemistPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.NAMELESS_SORCERER_PLUSHIE.get(), NamelessSorcererPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.SUMMONER_PLUSHIE.get(), SummonerPlushieRenderer::new);
		event.registerEntityRenderer(IllagerPlushiesModEntities.HUNTER_PLUSHIE.get(), HunterPlushieRenderer::new);
	}
}
