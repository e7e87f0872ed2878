package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker for an active Observation. It carries no behaviour of its own.
 */
public class ObservationMobEffect extends MobEffect {
	public ObservationMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6710887);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.observation";
	}
}
