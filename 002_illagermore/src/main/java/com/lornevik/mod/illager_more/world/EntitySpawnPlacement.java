/*
 * Registers ground placement rules for the SAMURAI and SPEARMAN types and supplies the shared
 * check that decides whether one may spawn at a given position.
 */
package com.lornevik.mod.illager_more.world;

import com.lornevik.mod.illager_more.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class EntitySpawnPlacement {

    public static void initSpawnPlacements(){

        // Both types use ON_GROUND with the MOTION_BLOCKING_NO_LEAVES heightmap and the same
        // canIllagerSpawn check.
        SpawnPlacements.m_21754_(ModEntityTypes.SAMURAI.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacement::canIllagerSpawn);
        SpawnPlacements.m_21754_(ModEntityTypes.SPEARMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EntitySpawnPlacement::canIllagerSpawn);
        }

    // Natural spawns only above y = 60; spawner spawns anywhere
    public static boolean canIllagerSpawn(EntityType<? extends AbstractIllager> entityType, ServerLevelAccessor world, MobSpawnType spawnReason, BlockPos blockPos, Random rand) {
        // Mob.m_21400_ is tested first and must pass in every case. After it, a SPAWNER reason
        // passes even at y 10, while any other reason fails at y 60 and passes at y 61.
        return Mob.m_21400_(entityType, world, spawnReason, blockPos, rand) && (spawnReason == MobSpawnType.SPAWNER || blockPos.m_123342_() > 60);
    }
}
