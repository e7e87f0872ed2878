/*
 * Adds the mod's illagers to raids as new raider types. Each one is guarded by its own boolean in
 * IllagerAdditionsConfig and gets per-wave counts from a matching config list. getIntList turns
 * each of those lists into the int array that Raid.RaiderType.create takes.
 */
package com.lornevik.mod.illager_more.world;

import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;
import com.lornevik.mod.illager_more.init.ModEntityTypes;

import java.util.List;

import net.minecraft.world.entity.raid.Raid;

public class RaidEntries {

    public static void initWaveMemberEntries() {

        if(IllagerAdditionsConfig.shogun_raid_spawning.get()) {
            // The string passed to create names the raider type and does not always match the
            // entity type: samurai is used for HARD_SAMURAI, and zguard for SPEARMAN.
            Raid.RaiderType.create("shogun", ModEntityTypes.SHOGUN.get(), getIntList(IllagerAdditionsConfig.shogunWaveCounts.get()));
        }

        if(IllagerAdditionsConfig.samurai_raid_spawning.get()) {
            Raid.RaiderType.create("samurai", ModEntityTypes.HARD_SAMURAI.get(), getIntList(IllagerAdditionsConfig.samuraiWaveCounts.get()));
        }

        if(IllagerAdditionsConfig.guard_raid_spawning.get()) {
            Raid.RaiderType.create("zguard", ModEntityTypes.SPEARMAN.get(), getIntList(IllagerAdditionsConfig.guardWaveCounts.get()));
        }

        if(IllagerAdditionsConfig.blastioner_raid_spawning.get()) {
            Raid.RaiderType.create("blastioner", ModEntityTypes.BLASTIONER.get(), getIntList(IllagerAdditionsConfig.blastionerWaveCounts.get()));
        }

        if(IllagerAdditionsConfig.long_axeman_raid_spawning.get()) {
            Raid.RaiderType.create("royal_long_axeman_guard", ModEntityTypes.ROYAL_GUARD_SPEAR.get(), getIntList(IllagerAdditionsConfig.longAxemanWaveCounts.get()));
        }

        if(IllagerAdditionsConfig.cowboy_raid_spawning.get()) {
            Raid.RaiderType.create("cowboy", ModEntityTypes.COWBOY.get(), getIntList(IllagerAdditionsConfig.cowboyWaveCounts.get()));
        }

    }

    // Counts per raid wave, eight entries
    public static int[] getIntList(List<? extends Integer> list) {
        // Reads indices 0 to 7 in order with auto-unboxing. A list of nine values such as
        // 0,1,1,2,2,3,3,4,4 yields the first eight and drops the final 4. A list shorter than
        // eight throws IndexOutOfBoundsException, and a null element throws NullPointerException.
        return new int[]{
            list.get(0),
            list.get(1),
            list.get(2),
            list.get(3),
            list.get(4),
            list.get(5),
            list.get(6),
            list.get(7)
        };
    }
}
