// Stand-in for Minecraft's SoundEvents: the vanilla sounds the parts play, registered as the game registers them. Where
// the stand-in could not tell the vanilla name of a field, the sound is named after the field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent f_11676_ = register("item.armor.equip_chain");
	public static final SoundEvent f_11677_ = register("item.armor.equip_diamond");
	public static final SoundEvent f_11863_ = register("entity.evoker.celebrate");
	public static final SoundEvent f_11867_ = register("entity.evoker.prepare_attack");
	public static final SoundEvent f_11868_ = register("entity.evoker.prepare_summon");
	public static final SoundEvent f_11913_ = register("entity.generic.explode");
	public static final SoundEvent f_12048_ = register("entity.illusioner.ambient");
	public static final SoundEvent f_12050_ = register("entity.illusioner.death");
	public static final SoundEvent f_12051_ = register("entity.illusioner.hurt");
	public static final SoundEvent f_12054_ = register("entity.illusioner.prepare_mirror");
	public static final SoundEvent f_12308_ = register("entity.pillager.celebrate");
	public static final SoundEvent f_12313_ = register("entity.player.attack.crit");
	public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
	public static final SoundEvent f_12346_ = register("item.shield.block");
	public static final SoundEvent f_12347_ = register("item.shield.break");
	/**
	 * Vanilla gives this field a real sound id, but here it and the next four fields, along with
	 * f_12600_, are registered under the field's own name.
	 */
	public static final SoundEvent f_12443_ = register("f_12443_");
	public static final SoundEvent f_12444_ = register("f_12444_");
	public static final SoundEvent f_12482_ = register("f_12482_");
	public static final SoundEvent f_12500_ = register("f_12500_");
	public static final SoundEvent f_12502_ = register("f_12502_");
	public static final SoundEvent f_12576_ = register("entity.vindicator.ambient");
	public static final SoundEvent f_12577_ = register("entity.vindicator.celebrate");
	public static final SoundEvent f_12578_ = register("entity.vindicator.death");
	public static final SoundEvent f_12579_ = register("entity.vindicator.hurt");
	public static final SoundEvent f_12600_ = register("f_12600_");

	private static SoundEvent register(String name) {
		SoundEvent sound = new SoundEvent(new ResourceLocation(name));
		sound.setRegistryName(sound.m_11660_());
		ForgeRegistries.SOUND_EVENTS.register(sound);
		return sound;
	}
}
