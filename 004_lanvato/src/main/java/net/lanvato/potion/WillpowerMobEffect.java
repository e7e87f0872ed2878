package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker for active haki (Willpower), read by the Infusion level 1 award and given beside the
 * other abilities.
 */
public class WillpowerMobEffect extends MobEffect {
	public WillpowerMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6750055);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.willpower";
	}
}
