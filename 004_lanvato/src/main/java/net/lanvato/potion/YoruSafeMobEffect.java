package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker: the Yoru special slash does not hurt whoever carries it.
 */
public class YoruSafeMobEffect extends MobEffect {
	public YoruSafeMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16777216);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.yoru_safe";
	}
}
