/*
 * Registers thirty entity types under the mika_katana_mod namespace and, for the nineteen
 * MONSTER-category ones, runs each class's static setup and supplies its attribute map. Each
 * static field passes a fully configured builder to the private register helper, which defers
 * building the type until the deferred registry fires, so no RegistryObject field may be read with
 * get() before then. Because the class subscribes on the mod bus, the two static handlers run
 * later in loading. registerAttributes reads the registered types through get(), and init queues
 * each class's static init onto the main thread during common setup. The eleven MISC-category
 * projectile types appear in neither handler, so a new MONSTER type has to be added to the field
 * list, to init and to registerAttributes.
 */
package net.lanvato.init;

import net.lanvato.entity.AmbrySpearExplosiveEntity;
import net.lanvato.entity.BOROSBREATHEntity;
import net.lanvato.entity.BathingGirlEntity;
import net.lanvato.entity.BedrockThrowEntity;
import net.lanvato.entity.DashAttackEntity;
import net.lanvato.entity.DragonBlazeEntity;
import net.lanvato.entity.DragonDamnationEntity;
import net.lanvato.entity.DragonSliceBreathEntity;
import net.lanvato.entity.EliteGuardEntity;
import net.lanvato.entity.EmeraldDragonStatueEntity;
import net.lanvato.entity.GoldenNinjaEntity;
import net.lanvato.entity.HeatwaveEntity;
import net.lanvato.entity.InvisiblePervertEntity;
import net.lanvato.entity.LeftianEntity;
import net.lanvato.entity.LivingBedrockEntity;
import net.lanvato.entity.LivingStoneEntity;
import net.lanvato.entity.MasterNinjaEntity;
import net.lanvato.entity.PoundPhoenix1Entity;
import net.lanvato.entity.PoundPhoenix2Entity;
import net.lanvato.entity.PurpleAirSlashEntity;
import net.lanvato.entity.RightistEntity;
import net.lanvato.entity.RoninEntity;
import net.lanvato.entity.SkilledSwordsmanEntity;
import net.lanvato.entity.StrongestCreature1Entity;
import net.lanvato.entity.StrongestCreature2Entity;
import net.lanvato.entity.StrongestManEntity;
import net.lanvato.entity.StrongestManExplosiveEntity;
import net.lanvato.entity.UndeadSwordsmanEntity;
import net.lanvato.entity.YoruAirSlashEntity;
import net.lanvato.entity.YoruSpecialSlashEntity;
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
public class MikaKatanaModModEntities {
	/**
	 * Every entity type below goes through this single register. Its entries exist only after it
	 * has been attached to the mod bus and the entity registry event has fired; until then get()
	 * on any field below has nothing to return.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "mika_katana_mod");
	/**
	 * Template for the MONSTER entries: the same constructor reference is passed both as the main
	 * factory and as the custom client factory, velocity updates are on, the tracking range is 64,
	 * the update interval is 3, and m_20699_ gets 0.6 and 1.8. Later MONSTER entries differ only
	 * in the values noted on them.
	 */
	public static final RegistryObject<EntityType<LeftianEntity>> LEFTIAN = register("leftian", EntityType.Builder.<LeftianEntity>m_20704_(LeftianEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(LeftianEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RightistEntity>> RIGHTIST = register("rightist", EntityType.Builder.<RightistEntity>m_20704_(RightistEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(RightistEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BathingGirlEntity>> BATHING_GIRL = register("bathing_girl", EntityType.Builder.<BathingGirlEntity>m_20704_(BathingGirlEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BathingGirlEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<InvisiblePervertEntity>> INVISIBLE_PERVERT = register("invisible_pervert", EntityType.Builder.<InvisiblePervertEntity>m_20704_(InvisiblePervertEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(InvisiblePervertEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * First entry that adds m_20719_ to the chain. Ten MONSTER types carry it and no MISC type
	 * does, so copying the wrong neighbour when adding a type silently changes this setting.
	 */
	public static final RegistryObject<EntityType<GoldenNinjaEntity>> GOLDEN_NINJA = register("golden_ninja", EntityType.Builder.<GoldenNinjaEntity>m_20704_(GoldenNinjaEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(GoldenNinjaEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MasterNinjaEntity>> MASTER_NINJA = register("master_ninja", EntityType.Builder.<MasterNinjaEntity>m_20704_(MasterNinjaEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MasterNinjaEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RoninEntity>> RONIN = register("ronin", EntityType.Builder.<RoninEntity>m_20704_(RoninEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(RoninEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Same chain as golden_ninja, but m_20699_ gets 3.3 and 15, the largest pair in the class. The
	 * other pairs that differ from 0.6/1.8 are 4.0/0.4, 4/6, 2.6/4, 1.0/1.0 and 0.5/0.5.
	 */
	public static final RegistryObject<EntityType<LivingStoneEntity>> LIVING_STONE = register("living_stone", EntityType.Builder.<LivingStoneEntity>m_20704_(LivingStoneEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(LivingStoneEntity::new).m_20719_().m_20699_(3.3f, 15f));
	public static final RegistryObject<EntityType<EliteGuardEntity>> ELITE_GUARD = register("elite_guard", EntityType.Builder.<EliteGuardEntity>m_20704_(EliteGuardEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(EliteGuardEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SkilledSwordsmanEntity>> SKILLED_SWORDSMAN = register("skilled_swordsman", EntityType.Builder.<SkilledSwordsmanEntity>m_20704_(SkilledSwordsmanEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SkilledSwordsmanEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<StrongestManEntity>> STRONGEST_MAN = register("strongest_man", EntityType.Builder.<StrongestManEntity>m_20704_(StrongestManEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(StrongestManEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<UndeadSwordsmanEntity>> UNDEAD_SWORDSMAN = register("undead_swordsman", EntityType.Builder.<UndeadSwordsmanEntity>m_20704_(UndeadSwordsmanEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(UndeadSwordsmanEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Its pair, 4.0 and 0.4, is the only one here whose first value exceeds the second, by a
	 * factor of ten.
	 */
	public static final RegistryObject<EntityType<EmeraldDragonStatueEntity>> EMERALD_DRAGON_STATUE = register("emerald_dragon_statue", EntityType.Builder.<EmeraldDragonStatueEntity>m_20704_(EmeraldDragonStatueEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(EmeraldDragonStatueEntity::new).m_20719_().m_20699_(4.0f, 0.4f));
	public static final RegistryObject<EntityType<LivingBedrockEntity>> LIVING_BEDROCK = register("living_bedrock", EntityType.Builder.<LivingBedrockEntity>m_20704_(LivingBedrockEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(LivingBedrockEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Only entry whose tracking range is 150 instead of 64. Every other type, the projectiles
	 * included, uses 64.
	 */
	public static final RegistryObject<EntityType<StrongestCreature1Entity>> STRONGEST_CREATURE_1 = register("strongest_creature_1", EntityType.Builder.<StrongestCreature1Entity>m_20704_(StrongestCreature1Entity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(150).setUpdateInterval(3).setCustomClientFactory(StrongestCreature1Entity::new).m_20719_().m_20699_(4f, 6f));
	public static final RegistryObject<EntityType<StrongestCreature2Entity>> STRONGEST_CREATURE_2 = register("strongest_creature_2", EntityType.Builder.<StrongestCreature2Entity>m_20704_(StrongestCreature2Entity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(StrongestCreature2Entity::new).m_20719_().m_20699_(2.6f, 4f));
	/**
	 * Template for the eleven MISC entries, whose registry names all start with projectile_. These
	 * set the update interval to 1 instead of 3, pass 0.5 and 0.5 to m_20699_, and never call
	 * m_20719_. None of them appears in init or registerAttributes below.
	 */
	public static final RegistryObject<EntityType<PoundPhoenix1Entity>> POUND_PHOENIX_1 = register("projectile_pound_phoenix_1", EntityType.Builder.<PoundPhoenix1Entity>m_20704_(PoundPhoenix1Entity::new, MobCategory.MISC)
			.setCustomClientFactory(PoundPhoenix1Entity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PoundPhoenix2Entity>> POUND_PHOENIX_2 = register("projectile_pound_phoenix_2", EntityType.Builder.<PoundPhoenix2Entity>m_20704_(PoundPhoenix2Entity::new, MobCategory.MISC)
			.setCustomClientFactory(PoundPhoenix2Entity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PurpleAirSlashEntity>> PURPLE_AIR_SLASH = register("projectile_purple_air_slash", EntityType.Builder.<PurpleAirSlashEntity>m_20704_(PurpleAirSlashEntity::new, MobCategory.MISC)
			.setCustomClientFactory(PurpleAirSlashEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<YoruAirSlashEntity>> YORU_AIR_SLASH = register("projectile_yoru_air_slash", EntityType.Builder.<YoruAirSlashEntity>m_20704_(YoruAirSlashEntity::new, MobCategory.MISC)
			.setCustomClientFactory(YoruAirSlashEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DragonBlazeEntity>> DRAGON_BLAZE = register("projectile_dragon_blaze", EntityType.Builder.<DragonBlazeEntity>m_20704_(DragonBlazeEntity::new, MobCategory.MISC)
			.setCustomClientFactory(DragonBlazeEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DashAttackEntity>> DASH_ATTACK = register("projectile_dash_attack", EntityType.Builder.<DashAttackEntity>m_20704_(DashAttackEntity::new, MobCategory.MISC)
			.setCustomClientFactory(DashAttackEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<AmbrySpearExplosiveEntity>> AMBRY_SPEAR_EXPLOSIVE = register("projectile_ambry_spear_explosive", EntityType.Builder.<AmbrySpearExplosiveEntity>m_20704_(AmbrySpearExplosiveEntity::new, MobCategory.MISC)
			.setCustomClientFactory(AmbrySpearExplosiveEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Despite sitting among the projectiles, heatwave has no projectile_ prefix and is MONSTER
	 * with interval 3 and m_20719_. It therefore does appear in both handlers, and its m_20699_
	 * pair is 1.0 and 1.0.
	 */
	public static final RegistryObject<EntityType<HeatwaveEntity>> HEATWAVE = register("heatwave", EntityType.Builder.<HeatwaveEntity>m_20704_(HeatwaveEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HeatwaveEntity::new).m_20719_().m_20699_(1.0f, 1.0f));
	/**
	 * Shares the 0.5/0.5 pair with the projectiles but is MONSTER with interval 3 and m_20719_.
	 * Unlike yoru_air_slash, it therefore has entries in init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<YoruSpecialSlashEntity>> YORU_SPECIAL_SLASH = register("yoru_special_slash", EntityType.Builder.<YoruSpecialSlashEntity>m_20704_(YoruSpecialSlashEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(YoruSpecialSlashEntity::new).m_20719_().m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BedrockThrowEntity>> BEDROCK_THROW = register("projectile_bedrock_throw", EntityType.Builder.<BedrockThrowEntity>m_20704_(BedrockThrowEntity::new, MobCategory.MISC)
			.setCustomClientFactory(BedrockThrowEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<StrongestManExplosiveEntity>> STRONGEST_MAN_EXPLOSIVE = register("projectile_strongest_man_explosive", EntityType.Builder.<StrongestManExplosiveEntity>m_20704_(StrongestManExplosiveEntity::new, MobCategory.MISC)
			.setCustomClientFactory(StrongestManExplosiveEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BOROSBREATHEntity>> BOROSBREATH = register("projectile_borosbreath", EntityType.Builder.<BOROSBREATHEntity>m_20704_(BOROSBREATHEntity::new, MobCategory.MISC)
			.setCustomClientFactory(BOROSBREATHEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DragonDamnationEntity>> DRAGON_DAMNATION = register("projectile_dragon_damnation", EntityType.Builder.<DragonDamnationEntity>m_20704_(DragonDamnationEntity::new, MobCategory.MISC)
			.setCustomClientFactory(DragonDamnationEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Last MONSTER entry, and the only MONSTER type declared after the projectile block other than
	 * heatwave and yoru_special_slash. All three are listed last in both handlers, matching the
	 * order of the fields.
	 */
	public static final RegistryObject<EntityType<DragonSliceBreathEntity>> DRAGON_SLICE_BREATH = register("dragon_slice_breath", EntityType.Builder.<DragonSliceBreathEntity>m_20704_(DragonSliceBreathEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(DragonSliceBreathEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * Takes the registry name once and uses it twice: as the key passed to REGISTRY.register and
	 * as the argument to m_20712_, so the two cannot drift apart. The builder is captured by the
	 * supplier rather than built here, so m_20712_ runs only when the entity registry fires. Each
	 * field creates its own builder, so no two suppliers share one.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs on common setup, which comes after registry events, so every RegistryObject above is
	 * already filled when these init methods run.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers of different mods may run in parallel. enqueueWork defers this
		// block until after that phase and runs it on the main thread, so the static init calls
		// below run one after another in the listed order rather than concurrently.
		event.enqueueWork(() -> {
			// One call per MONSTER type, nineteen in all, in the same order as the field
			// declarations. No MISC projectile class is initialised here.
			LeftianEntity.init();
			RightistEntity.init();
			BathingGirlEntity.init();
			InvisiblePervertEntity.init();
			GoldenNinjaEntity.init();
			MasterNinjaEntity.init();
			RoninEntity.init();
			LivingStoneEntity.init();
			EliteGuardEntity.init();
			SkilledSwordsmanEntity.init();
			StrongestManEntity.init();
			UndeadSwordsmanEntity.init();
			EmeraldDragonStatueEntity.init();
			LivingBedrockEntity.init();
			StrongestCreature1Entity.init();
			StrongestCreature2Entity.init();
			HeatwaveEntity.init();
			YoruSpecialSlashEntity.init();
			DragonSliceBreathEntity.init();
		});
	}

	/**
	 * Fired after the entity registry has been populated, so get() on each field returns the
	 * registered type. Each put pairs that type with the map that m_22265_ produces from the
	 * class's createAttributes result.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The nineteen types here match the init list one for one. A MONSTER type left out of this
		// method would get no attribute map from this handler, even though it is registered above.
		event.put(LEFTIAN.get(), LeftianEntity.createAttributes().m_22265_());
		event.put(RIGHTIST.get(), RightistEntity.createAttributes().m_22265_());
		event.put(BATHING_GIRL.get(), BathingGirlEntity.createAttributes().m_22265_());
		event.put(INVISIBLE_PERVERT.get(), InvisiblePervertEntity.createAttributes().m_22265_());
		event.put(GOLDEN_NINJA.get(), GoldenNinjaEntity.createAttributes().m_22265_());
		event.put(MASTER_NINJA.get(), MasterNinjaEntity.createAttributes().m_22265_());
		event.put(RONIN.get(), RoninEntity.createAttributes().m_22265_());
		event.put(LIVING_STONE.get(), LivingStoneEntity.createAttributes().m_22265_());
		event.put(ELITE_GUARD.get(), EliteGuardEntity.createAttributes().m_22265_());
		event.put(SKILLED_SWORDSMAN.get(), SkilledSwordsmanEntity.createAttributes().m_22265_());
		event.put(STRONGEST_MAN.get(), StrongestManEntity.createAttributes().m_22265_());
		event.put(UNDEAD_SWORDSMAN.get(), UndeadSwordsmanEntity.createAttributes().m_22265_());
		event.put(EMERALD_DRAGON_STATUE.get(), EmeraldDragonStatueEntity.createAttributes().m_22265_());
		event.put(LIVING_BEDROCK.get(), LivingBedrockEntity.createAttributes().m_22265_());
		event.put(STRONGEST_CREATURE_1.get(), StrongestCreature1Entity.createAttributes().m_22265_());
		event.put(STRONGEST_CREATURE_2.get(), StrongestCreature2Entity.createAttributes().m_22265_());
		event.put(HEATWAVE.get(), HeatwaveEntity.createAttributes().m_22265_());
		event.put(YORU_SPECIAL_SLASH.get(), YoruSpecialSlashEntity.createAttributes().m_22265_());
		// Final put. The eleven MISC projectile types are intentionally absent, just as they are
		// from init.
		event.put(DRAGON_SLICE_BREATH.get(), DragonSliceBreathEntity.createAttributes().m_22265_());
	}
}
