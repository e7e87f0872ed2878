/*
 * Defers creation of the mod's one mob effect, the harmful confuse effect, until Forge fills the
 * effect registry.
 */
package com.lornevik.mod.illager_more.init;

import com.lornevik.mod.illager_more.effects.ConfuseEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffect {

    //Make a registry for our effects.
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "illager_additions");

    public static final RegistryObject<MobEffect> CONFUSE = MOB_EFFECTS.register("confuse", () ->
            new ConfuseEffect(MobEffectCategory.HARMFUL, 0x4B3B6E));
}
