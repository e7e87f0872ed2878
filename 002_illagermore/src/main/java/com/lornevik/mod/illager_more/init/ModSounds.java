/*
 * Registers the mod's custom sound events in a Forge deferred register under the illager_additions
 * namespace: one vindicator attack sound, two royal guard sounds and six redstone golem sounds.
 * Each supplier builds its SoundEvent only when the sound registry event fires, and SOUNDS must be
 * registered on the mod event bus before then.
 */
package com.lornevik.mod.illager_more.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    //Make a registry for our sounds.
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "illager_additions");


    //Add an item in the sound registry.
    public static final RegistryObject<SoundEvent> VINDICATOR_ATTACK = SOUNDS.register("entity.vindicator.attack", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.vindicator.attack")));

    /**
     * Each entry repeats its name twice: the register key and the SoundEvent location both resolve
     * to illager_additions plus that name, so the two strings must be edited together, and the
     * same id needs an entry in the namespace's sounds.json to point at actual sound files.
     */
    public static final RegistryObject<SoundEvent> ROYAL_GUARD_ATTACK = SOUNDS.register("entity.royal_guard.attack", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.royal_guard.attack")));

    public static final RegistryObject<SoundEvent> ROYAL_GUARD_STEP = SOUNDS.register("entity.royal_guard.step", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.royal_guard.step")));

    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_IDLE = SOUNDS.register("entity.redstone_golem.idle", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.idle")));

    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_HURT = SOUNDS.register("entity.redstone_golem.hurt", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.hurt")));

    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_DEATH = SOUNDS.register("entity.redstone_golem.death", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.death")));

    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_STEP = SOUNDS.register("entity.redstone_golem.step", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.step")));

    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_ATTACK = SOUNDS.register("entity.redstone_golem.attack", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.attack")));

    /**
     * summon_mines keeps the entity.redstone_golem prefix of the other golem events, so its
     * sounds.json key is entity.redstone_golem.summon_mines.
     */
    public static final RegistryObject<SoundEvent> REDSTONE_GOLEM_SUMMON_MINES = SOUNDS.register("entity.redstone_golem.summon_mines", () ->
            new SoundEvent(new ResourceLocation("illager_additions", "entity.redstone_golem.summon_mines")));

}
