/*
 * Declares the mod's Forge configuration: a static initializer feeds one shared
 * ForgeConfigSpec.Builder a sequence of sections and entries, then builds them into SPEC. Each
 * public ConfigValue field is a handle that other code reads through once the spec is registered
 * and loaded. The handles and SPEC are fixed once class initialization ends. Entries fall into
 * combat integers, per-mob raid spawning switches, and per-mob lists of counts for eight raid
 * waves.
 */
package com.lornevik.mod.illager_more.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class IllagerAdditionsConfig {
    /**
     * Declared above the static block so it is already constructed when the block starts pushing
     * sections; placed below it, the block would see null.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> samurai_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Boolean> shogun_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Boolean> cowboy_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Boolean> guard_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Boolean> blastioner_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Boolean> long_axeman_raid_spawning;
    public static final ForgeConfigSpec.ConfigValue<Integer> samurai_ai_strength;
    public static final ForgeConfigSpec.ConfigValue<Integer> shogunAttackDamageMultiplier;

    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> samuraiWaveCounts;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> shogunWaveCounts;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> guardWaveCounts;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> blastionerWaveCounts;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> longAxemanWaveCounts;
    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> cowboyWaveCounts;

    static {
        // Opens the "Config" section; the two combat entries defined before pop() land inside it.
        BUILDER.push("Config");
        BUILDER.comment("Combat Configurations");
        // A define with a plain default places no bounds on the value, so the spec does not
        // enforce the 0 to 3 scale described here.
        samurai_ai_strength = BUILDER.comment("Controls the Samurai ai strength, usually set to 1 \n0 = easy, 1 = normal, 2 = hard, 3 = hardest")
                .define("Samurai ai strength", 1);
        shogunAttackDamageMultiplier = BUILDER.comment("Controls the Shogun Attack Damage Multiplier, usually set to 1 \n0 = easy, 1 = normal, 2 = hard, 3 = hardest")
                .define("Shogun Attack Damage Multiplier", 1);
        // Closes "Config", so the six raid spawning switches below sit at the top level of the
        // file rather than in that section.
        BUILDER.pop();
        BUILDER.comment("Raids Configurations");
        shogun_raid_spawning = BUILDER.comment("Controls whether the Shogun spawns in raids, usually set to true")
                .define("Shogun Raid Spawning", true);
        samurai_raid_spawning = BUILDER.comment("Controls whether the Samurai spawns in raids, usually set to true")
                .define("Samurai Raid Spawning", true);
        guard_raid_spawning = BUILDER.comment("Controls whether the Guard spawns in raids, usually set to true")
                .define("Guard Raid Spawning", true);
        blastioner_raid_spawning = BUILDER.comment("Controls whether the Blastioner spawns in raids, usually set to true")
                .define("Blastioner Raid Spawning", true);
        long_axeman_raid_spawning = BUILDER.comment("Controls whether the Royal Longaxe Guards spawns in raids, usually set to false")
                .define("Royal Longaxe Guards Raid Spawning", false);
        cowboy_raid_spawning = BUILDER.comment("Controls whether the Cowboy spawns in raids, usually set to true")
                .define("Cowboy Raid Spawning", true);
        // Opens the section for the wave lists; no pop() follows, so all six lists stay in it
        // until build().
        BUILDER.push("Raid Wave Member Configuration");
        shogunWaveCounts = BUILDER.comment("""
                    Shogun Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Shogun Wave Count", Arrays.asList(0,0,0,0,0,0,0, 1), s -> s instanceof Integer && true);
        samuraiWaveCounts = BUILDER.comment("""
                    Samurai Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Samurai Wave Counts", Arrays.asList(0,0,1,1,0,1,1, 2), s -> s instanceof Integer && true);
        guardWaveCounts = BUILDER.comment("""
                    Guard Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Guard Wave Counts", Arrays.asList(0,0,0,1,1,0,1, 1), s -> s instanceof Integer && true);
        blastionerWaveCounts = BUILDER.comment("""
                    Blastioner Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Blastioner Wave Counts", Arrays.asList(0,0,0,0,0,1,0, 1), s -> s instanceof Integer && true);
        longAxemanWaveCounts = BUILDER.comment("""
                    Knights Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Knights Wave Counts", Arrays.asList(0,0,0,0,1,0,1, 1), s -> s instanceof Integer && true);
        cowboyWaveCounts = BUILDER.comment("""
                    Cowboy Wave Counts
                    Requires a list of no more and no less than 8 integers, each corresponding to its respective wave.
                """)
                .defineList("Cowboy Wave Counts", Arrays.asList(0,1,0,1,0,1,0, 1), s -> s instanceof Integer && true);
        // Has to run after every define, since entries added to the builder after build() are not
        // part of SPEC.
        SPEC = BUILDER.build();
    }
}
