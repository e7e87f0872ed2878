/*
 * Supplies an attribute set for each of eight custom entity types when the mod event bus fires
 * EntityAttributeCreationEvent. It pairs each registered type with the m_22265_() result of its
 * entity class's createAttributes() builder.
 */
package com.lornevik.mod.illager_more.world;

import com.lornevik.mod.illager_more.entities.BlastionerEntity;
import com.lornevik.mod.illager_more.entities.CowboyEntity;
import com.lornevik.mod.illager_more.entities.HardSamuraiEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.SamuraiEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.entities.SpearmanMasterEntity;
import com.lornevik.mod.illager_more.entities.royal_guard.RoyalGuardEntities;
import com.lornevik.mod.illager_more.init.ModEntityTypes;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the MOD bus for modid illager_additions, so the static method below is subscribed
 * without any explicit registration call.
 */
@Mod.EventBusSubscriber(modid = "illager_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityAttributesBuilder {

    @SubscribeEvent
    public static void initEntityTypeAttributes(EntityAttributeCreationEvent event) {
        // Every type that RaidEntries and EntitySpawnPlacement use has an entry here; a new type
        // added to them would need its own put as well.
        event.put(ModEntityTypes.COWBOY.get(), CowboyEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.HARD_SAMURAI.get(), HardSamuraiEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.SAMURAI.get(), SamuraiEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.SHOGUN.get(), ShogunEntity.createAttributes().m_22265_());
        // SPEARMAN takes its attributes from SpearmanMasterEntity, and ROYAL_GUARD_SPEAR below
        // takes them from the nested RoyalGuardEntities.RoyalGuardSpear class.
        event.put(ModEntityTypes.SPEARMAN.get(), SpearmanMasterEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.BLASTIONER.get(), BlastionerEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.ROYAL_GUARD_SPEAR.get(), RoyalGuardEntities.RoyalGuardSpear.createAttributes().m_22265_());
        event.put(ModEntityTypes.REDSTONE_GOLEM.get(), RedstoneGolemEntity.createAttributes().m_22265_());
    }
}
