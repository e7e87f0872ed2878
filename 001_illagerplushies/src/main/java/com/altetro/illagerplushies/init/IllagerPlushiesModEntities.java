/*
 * Defines eight plushie entity types in a deferred register, each built with an identical builder
 * chain. Two mod-bus handlers depend on those entries. registerAttributes pairs each type with the
 * attribute builder from its entity class, and init queues each entity class's static init for
 * common setup. The RegistryObject fields resolve only after REGISTRY has been attached to the bus
 * and registration has run, so the get() calls in the handlers depend on that order.
 */
package com.altetro.illagerplushies.init;

import com.altetro.illagerplushies.IllagerPlushiesMod;
import com.altetro.illagerplushies.entity.AlchemistPlushieEntity;
import com.altetro.illagerplushies.entity.EnchanterPlushieEntity;
import com.altetro.illagerplushies.entity.EvokerPlushieEntity;
import com.altetro.illagerplushies.entity.HunterPlushieEntity;
import com.altetro.illagerplushies.entity.NamelessSorcererPlushieEntity;
import com.altetro.illagerplushies.entity.PillagerPlushieEntity;
import com.altetro.illagerplushies.entity.SummonerPlushieEntity;
import com.altetro.illagerplushies.entity.VindicatorPlushieEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IllagerPlushiesModEntities {
	/**
	 * Entries added here are created only once the register is attached to an event bus, which the
	 * mod constructor does.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, IllagerPlushiesMod.MODID);
	/**
	 * Each plushie is in the MONSTER category and receives velocity updates, with tracking range
	 * 64 and update interval 3. setCustomClientFactory reuses the same constructor for client
	 * spawns, and m_20699_ gets 0.4 and 0.6. The seven entries below repeat this chain exactly, so
	 * a change here usually belongs in all of them.
	 */
	public static final RegistryObject<EntityType<PillagerPlushieEntity>> PILLAGER_PLUSHIE = register("pillager_plushie", EntityType.Builder
			.<PillagerPlushieEntity>m_20704_(PillagerPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(PillagerPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<VindicatorPlushieEntity>> VINDICATOR_PLUSHIE = register("vindicator_plushie", EntityType.Builder
			.<VindicatorPlushieEntity>m_20704_(VindicatorPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(VindicatorPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<EvokerPlushieEntity>> EVOKER_PLUSHIE = register("evoker_plushie", EntityType.Builder
			.<EvokerPlushieEntity>m_20704_(EvokerPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(EvokerPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<EnchanterPlushieEntity>> ENCHANTER_PLUSHIE = register("enchanter_plushie", EntityType.Builder
			.<EnchanterPlushieEntity>m_20704_(EnchanterPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(EnchanterPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<AlchemistPlushieEntity>> ALCHEMIST_PLUSHIE = register("alchemist_plushie", EntityType.Builder
			.<AlchemistPlushieEntity>m_20704_(AlchemistPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(AlchemistPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<NamelessSorcererPlushieEntity>> NAMELESS_SORCERER_PLUSHIE = register("nameless_sorcerer_plushie", EntityType.Builder
			.<NamelessSorcererPlushieEntity>m_20704_(NamelessSorcererPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(NamelessSorcererPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<SummonerPlushieEntity>> SUMMONER_PLUSHIE = register("summoner_plushie", EntityType.Builder
			.<SummonerPlushieEntity>m_20704_(SummonerPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(SummonerPlushieEntity::new).m_20699_(0.4f, 0.6f));
	public static final RegistryObject<EntityType<HunterPlushieEntity>> HUNTER_PLUSHIE = register("hunter_plushie", EntityType.Builder
			.<HunterPlushieEntity>m_20704_(HunterPlushieEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(HunterPlushieEntity::new).m_20699_(0.4f, 0.6f));

	/**
	 * The builder is captured and only turned into an EntityType inside the supplier, when the
	 * registry fires. The same registry name goes to both REGISTRY.register and m_20712_, so the
	 * id is written once and used twice.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Common setup handlers can run in parallel, so enqueueWork defers these static init calls to
	 * the main thread. They run in the listed order.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			PillagerPlushieEntity.init();
			VindicatorPlushieEntity.init();
			EvokerPlushieEntity.init();
			EnchanterPlushieEntity.init();
			AlchemistPlushieEntity.init();
			NamelessSorcererPlushieEntity.init();
			SummonerPlushieEntity.init();
			HunterPlushieEntity.init();
		});
	}

	/**
	 * Each living entity type needs its attributes supplied through this event. A new plushie
	 * added above needs its own put line here as well.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// createAttributes returns a builder, and m_22265_ is called on it to produce the value
		// that put stores for the type.
		event.put(PILLAGER_PLUSHIE.get(), PillagerPlushieEntity.createAttributes().m_22265_());
		event.put(VINDICATOR_PLUSHIE.get(), VindicatorPlushieEntity.createAttributes().m_22265_());
		event.put(EVOKER_PLUSHIE.get(), EvokerPlushieEntity.createAttributes().m_22265_());
		event.put(ENCHANTER_PLUSHIE.get(), EnchanterPlushieEntity.createAttributes().m_22265_());
		event.put(ALCHEMIST_PLUSHIE.get(), AlchemistPlushieEntity.createAttributes().m_22265_());
		event.put(NAMELESS_SORCERER_PLUSHIE.get(), NamelessSorcererPlushieEntity.createAttributes().m_22265_());
		event.put(SUMMONER_PLUSHIE.get(), SummonerPlushieEntity.createAttributes().m_22265_());
		event.put(HUNTER_PLUSHIE.get(), HunterPlushieEntity.createAttributes().m_22265_());
	}
}
