package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker for an active Infusion, read by the Infusion level 2 award.
 */
public class InfusionMobEffect extends MobEffect {
	public InfusionMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10092391);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.infusion";
	}
}
