/*
 * Mod entry point. During loading, the constructor hooks commonSetup onto the mod event bus,
 * initialises GeckoLib, and registers the entity, effect, item and sound registers on that same
 * bus. It also registers the common config file. Raid wave entries and spawn placements are set up
 * later, from commonSetup.
 */
package com.lornevik.mod.illager_more;

import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.init.ModMobEffect;
import com.lornevik.mod.illager_more.init.ModSounds;
import com.lornevik.mod.illager_more.world.EntitySpawnPlacement;
import com.lornevik.mod.illager_more.world.RaidEntries;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.example.GeckoLibMod;
import software.bernie.geckolib3.GeckoLib;

@Mod(IllagerAdditions.MODID)
@Mod.EventBusSubscriber(modid = IllagerAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IllagerAdditions {

  public static final Logger LOGGER = LogManager.getLogger();

  public static final String MODID = "illager_additions";

  public IllagerAdditions() {

    MinecraftForge.EVENT_BUS.register(this);

    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    bus.addListener(this::commonSetup);
    GeckoLib.initialize();
    GeckoLibMod.DISABLE_IN_DEV = false;

    ModEntityTypes.ENTITY_TYPES.register(bus);
    ModMobEffect.MOB_EFFECTS.register(bus);
    ModItems.ITEMS.register(bus);
    ModSounds.SOUNDS.register(bus);

    ModLoadingContext.get().registerConfig(
      ModConfig.Type.COMMON, IllagerAdditionsConfig.SPEC, "illager-additions-common.toml");

    FMLJavaModLoadingContext.get().getModEventBus();

  }

  public void commonSetup(final FMLCommonSetupEvent event) {
    // enqueueWork defers both calls until after parallel setup, and they run in the order they
    // were queued.
    event.enqueueWork(RaidEntries::initWaveMemberEntries);

    event.enqueueWork(EntitySpawnPlacement::initSpawnPlacements);
  }
}
