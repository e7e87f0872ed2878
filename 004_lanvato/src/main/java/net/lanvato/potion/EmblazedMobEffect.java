package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker on an entity the Heatwave has set ablaze; the Heatwave leaves alone whoever already
 * carries it for the length of the burn.
 */
public class EmblazedMobEffect extends MobEffect {
	public EmblazedMobEffect() {
		super(MobEffectCategory.HARMFUL, -39373);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.emblazed";
	}
}
