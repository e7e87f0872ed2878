package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker for an active Armament: the key procedure and the mobs' low-health phases give the real
 * buffs as vanilla effects beside it, and the procedures read it back with hasEffect.
 */
public class ArmamentMobEffect extends MobEffect {
	public ArmamentMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.armament";
	}
}
