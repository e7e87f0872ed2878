/*
 * Runs only on the client, where it registers the layer definitions of four model classes during
 * the layer-definition event. Each LAYER_LOCATION key must match the location a renderer later
 * looks up through its context, as HunterPlushieRenderer does with
 * Modelhunter_illager.LAYER_LOCATION.
 */
package com.altetro.illagerplushies.init;

import com.altetro.illagerplushies.client.model.ModelIllagerplushiesmoj;
import com.altetro.illagerplushies.client.model.Modelalchemistmojmap;
import com.altetro.illagerplushies.client.model.Modelhunter_illager;
import com.altetro.illagerplushies.client.model.Modelnormalhead64mojmap;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IllagerPlushiesModModels {
	/**
	 * createBodyLayer is passed as a reference, so each model's geometry is built when Forge calls
	 * it. A renderer whose model has no line here finds nothing registered under its location.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelalchemistmojmap.LAYER_LOCATION, Modelalchemistmojmap::createBodyLayer);
		event.registerLayerDefinition(ModelIllagerplushiesmoj.LAYER_LOCATION, ModelIllagerplushiesmoj::createBodyLayer);
		event.registerLayerDefinition(Modelhunter_illager.LAYER_LOCATION, Modelhunter_illager::createBodyLayer);
		event.registerLayerDefinition(Modelnormalhead64mojmap.LAYER_LOCATION, Modelnormalhead64mojmap::createBodyLayer);
	}
}
