/*
 * Declares the mod's status effects through a deferred register under the mika_katana_mod
 * namespace. Each field holds a lazy handle, and its supplier builds the effect only when the
 * register is processed during registration. Nothing in this class subscribes to an event, so the
 * register takes effect only once other code attaches REGISTRY to the mod event bus. Until then,
 * get on any handle has no value to return.
 */
package net.lanvato.init;

import net.lanvato.potion.ArmamentMobEffect;
import net.lanvato.potion.CooldownMobEffect;
import net.lanvato.potion.DragonSliceSafeMobEffect;
import net.lanvato.potion.EmblazedMobEffect;
import net.lanvato.potion.InfusionMobEffect;
import net.lanvato.potion.NinjatoTargetMobEffect;
import net.lanvato.potion.ObservationMobEffect;
import net.lanvato.potion.WillpowerMobEffect;
import net.lanvato.potion.WillpowercooldownMobEffect;
import net.lanvato.potion.YoruSafeMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MikaKatanaModModMobEffects {
	/**
	 * Each name passed to register becomes a path under this namespace, so "armament" becomes
	 * mika_katana_mod:armament. Names must be unique within this register.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mika_katana_mod");
	/**
	 * The supplier builds a fresh effect instead of sharing one created early, so construction
	 * waits for the registry event.
	 */
	public static final RegistryObject<MobEffect> ARMAMENT = REGISTRY.register("armament", () -> new ArmamentMobEffect());
	public static final RegistryObject<MobEffect> OBSERVATION = REGISTRY.register("observation", () -> new ObservationMobEffect());
	public static final RegistryObject<MobEffect> WILLPOWER = REGISTRY.register("willpower", () -> new WillpowerMobEffect());
	public static final RegistryObject<MobEffect> INFUSION = REGISTRY.register("infusion", () -> new InfusionMobEffect());
	public static final RegistryObject<MobEffect> EMBLAZED = REGISTRY.register("emblazed", () -> new EmblazedMobEffect());
	public static final RegistryObject<MobEffect> NINJATO_TARGET = REGISTRY.register("ninjato_target", () -> new NinjatoTargetMobEffect());
	public static final RegistryObject<MobEffect> COOLDOWN = REGISTRY.register("cooldown", () -> new CooldownMobEffect());
	public static final RegistryObject<MobEffect> YORU_SAFE = REGISTRY.register("yoru_safe", () -> new YoruSafeMobEffect());
	public static final RegistryObject<MobEffect> DRAGON_SLICE_SAFE = REGISTRY.register("dragon_slice_safe", () -> new DragonSliceSafeMobEffect());
	public static final RegistryObject<MobEffect> WILLPOWERCOOLDOWN = REGISTRY.register("willpowercooldown", () -> new WillpowercooldownMobEffect());
}
