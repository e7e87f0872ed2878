/*
 * Hooks client-side renderer registration so that each entity type from MikaKatanaModModEntities
 * has something to draw it. When the mod event bus posts EntityRenderersEvent.RegisterRenderers,
 * registerEntityRenderers pairs all thirty entity types with a renderer factory. Twenty-five
 * entries use a dedicated renderer class, and five reuse the vanilla ThrownItemRenderer. The
 * factories are constructor references, so the game builds the renderers later, not this class.
 */
package net.lanvato.init;

import net.lanvato.client.renderer.BathingGirlRenderer;
import net.lanvato.client.renderer.DragonBlazeRenderer;
import net.lanvato.client.renderer.DragonDamnationRenderer;
import net.lanvato.client.renderer.DragonSliceBreathRenderer;
import net.lanvato.client.renderer.EliteGuardRenderer;
import net.lanvato.client.renderer.EmeraldDragonStatueRenderer;
import net.lanvato.client.renderer.GoldenNinjaRenderer;
import net.lanvato.client.renderer.HeatwaveRenderer;
import net.lanvato.client.renderer.InvisiblePervertRenderer;
import net.lanvato.client.renderer.LeftianRenderer;
import net.lanvato.client.renderer.LivingBedrockRenderer;
import net.lanvato.client.renderer.LivingStoneRenderer;
import net.lanvato.client.renderer.MasterNinjaRenderer;
import net.lanvato.client.renderer.PoundPhoenix1Renderer;
import net.lanvato.client.renderer.PoundPhoenix2Renderer;
import net.lanvato.client.renderer.PurpleAirSlashRenderer;
import net.lanvato.client.renderer.RightistRenderer;
import net.lanvato.client.renderer.RoninRenderer;
import net.lanvato.client.renderer.SkilledSwordsmanRenderer;
import net.lanvato.client.renderer.StrongestCreature1Renderer;
import net.lanvato.client.renderer.StrongestCreature2Renderer;
import net.lanvato.client.renderer.StrongestManRenderer;
import net.lanvato.client.renderer.UndeadSwordsmanRenderer;
import net.lanvato.client.renderer.YoruAirSlashRenderer;
import net.lanvato.client.renderer.YoruSpecialSlashRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the mod bus, where RegisterRenderers is posted, and only on the physical client. A
 * dedicated server therefore never loads these renderer classes, which depend on client-only
 * rendering code.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MikaKatanaModModEntityRenderers {
	/**
	 * Runs once during client setup. Each line calls .get() on a registry object, which only works
	 * because entity types are registered before renderers are. Any entity type left out of this
	 * method has no renderer to draw it.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each factory receives the EntityRendererProvider.Context that the game supplies and
		// returns the renderer for that type. Adding an entity means adding one line that pairs
		// its type with a factory.
		event.registerEntityRenderer(MikaKatanaModModEntities.LEFTIAN.get(), LeftianRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.RIGHTIST.get(), RightistRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.BATHING_GIRL.get(), BathingGirlRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.INVISIBLE_PERVERT.get(), InvisiblePervertRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.GOLDEN_NINJA.get(), GoldenNinjaRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.MASTER_NINJA.get(), MasterNinjaRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.RONIN.get(), RoninRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.LIVING_STONE.get(), LivingStoneRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.ELITE_GUARD.get(), EliteGuardRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.SKILLED_SWORDSMAN.get(), SkilledSwordsmanRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.STRONGEST_MAN.get(), StrongestManRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.UNDEAD_SWORDSMAN.get(), UndeadSwordsmanRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), EmeraldDragonStatueRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.LIVING_BEDROCK.get(), LivingBedrockRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.STRONGEST_CREATURE_1.get(), StrongestCreature1Renderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.STRONGEST_CREATURE_2.get(), StrongestCreature2Renderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.POUND_PHOENIX_1.get(), PoundPhoenix1Renderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.POUND_PHOENIX_2.get(), PoundPhoenix2Renderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.PURPLE_AIR_SLASH.get(), PurpleAirSlashRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.YORU_AIR_SLASH.get(), YoruAirSlashRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.DRAGON_BLAZE.get(), DragonBlazeRenderer::new);
		// ThrownItemRenderer draws the entity as a flat, camera-facing sprite of the item it
		// reports, so these entries need no model of their own. It only works for entities that
		// supply an item to show.
		event.registerEntityRenderer(MikaKatanaModModEntities.DASH_ATTACK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.AMBRY_SPEAR_EXPLOSIVE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.HEATWAVE.get(), HeatwaveRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.YORU_SPECIAL_SLASH.get(), YoruSpecialSlashRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.BEDROCK_THROW.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.STRONGEST_MAN_EXPLOSIVE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.BOROSBREATH.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.DRAGON_DAMNATION.get(), DragonDamnationRenderer::new);
		event.registerEntityRenderer(MikaKatanaModModEntities.DRAGON_SLICE_BREATH.get(), DragonSliceBreathRenderer::new);
	}
}
