/*
 * Declares the two monster entity types of the "man" namespace through a deferred register and
 * wires their setup into mod-bus events. Each type's builder is kept in a supplier, so the type is
 * built only when Forge fills the entity registry. After that, common setup queues each entity
 * class's init, and the attribute event gives each type its attribute map.
 */
package net.mcreator.man.init;

import net.mcreator.man.entity.ManaggresiveEntity;
import net.mcreator.man.entity.ManfromthefogEntity;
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
public class ManModEntities {
	/**
	 * Entries only become real entity types when Forge fills the entity registry from this
	 * deferred register; before that, the RegistryObject fields below hold no value.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES,
			"man");
	/**
	 * Tracking range 200, a position update every 3 ticks and a hitbox 0.5 wide by 1.9 tall; the
	 * extra m_20719_ call is applied to this type only.
	 */
	public static final RegistryObject<EntityType<ManaggresiveEntity>> MANAGGRESIVE = register("managgresive",
			EntityType.Builder
					.<ManaggresiveEntity>m_20704_(ManaggresiveEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(200).setUpdateInterval(3)
					.setCustomClientFactory(ManaggresiveEntity::new).m_20719_().m_20699_(0.5f, 1.9f));
	/**
	 * Tracking range 64 with the same 3-tick interval, and a larger hitbox 0.6 wide by 3 tall.
	 */
	public static final RegistryObject<EntityType<ManfromthefogEntity>> MANFROMTHEFOG = register("manfromthefog",
			EntityType.Builder
					.<ManfromthefogEntity>m_20704_(ManfromthefogEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ManfromthefogEntity::new).m_20699_(0.6f, 3f));

	/**
	 * The type is built, under registryname, inside the supplier, so each builder is consumed once
	 * when the registry calls it.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the two init calls on the main thread after parallel setup, in the
		// order written.
		event.enqueueWork(() -> {
			ManaggresiveEntity.init();
			ManfromthefogEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Forge requires an attribute map for each living entity type, so a type missing here
		// could not be spawned; get() works because this event fires after registration.
		event.put(MANAGGRESIVE.get(), ManaggresiveEntity.createAttributes().m_22265_());
		event.put(MANFROMTHEFOG.get(), ManfromthefogEntity.createAttributes().m_22265_());
	}
}
