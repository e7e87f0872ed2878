/*
 * Runs only on the client, during the layer-definition event on the mod bus, and binds each
 * model's layer location to that model's createBodyLayer method. The method references are stored,
 * not called here, so each model's geometry is built later by whoever consumes the event. A model
 * whose location is not bound here has no layer for a renderer to look up, and the order of the
 * calls does not matter.
 */
package net.lanvato.init;

import net.lanvato.client.model.Modelairslice18;
import net.lanvato.client.model.Modeldragon_blaze18;
import net.lanvato.client.model.Modelemerald_dragon18;
import net.lanvato.client.model.Modelheatwave18;
import net.lanvato.client.model.Modelkaido_dragon18;
import net.lanvato.client.model.Modelliving_stone18;
import net.lanvato.client.model.Modelpoundphoenix1_18;
import net.lanvato.client.model.Modelslimmodel;
import net.lanvato.client.model.Modelstrongestcreature18;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where client
 * model and rendering classes are absent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MikaKatanaModModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelheatwave18.LAYER_LOCATION, Modelheatwave18::createBodyLayer);
		event.registerLayerDefinition(Modelliving_stone18.LAYER_LOCATION, Modelliving_stone18::createBodyLayer);
		event.registerLayerDefinition(Modelslimmodel.LAYER_LOCATION, Modelslimmodel::createBodyLayer);
		event.registerLayerDefinition(Modelpoundphoenix1_18.LAYER_LOCATION, Modelpoundphoenix1_18::createBodyLayer);
		event.registerLayerDefinition(Modelstrongestcreature18.LAYER_LOCATION, Modelstrongestcreature18::createBodyLayer);
		event.registerLayerDefinition(Modeldragon_blaze18.LAYER_LOCATION, Modeldragon_blaze18::createBodyLayer);
		event.registerLayerDefinition(Modelemerald_dragon18.LAYER_LOCATION, Modelemerald_dragon18::createBodyLayer);
		event.registerLayerDefinition(Modelkaido_dragon18.LAYER_LOCATION, Modelkaido_dragon18::createBodyLayer);
		event.registerLayerDefinition(Modelairslice18.LAYER_LOCATION, Modelairslice18::createBodyLayer);
	}
}
