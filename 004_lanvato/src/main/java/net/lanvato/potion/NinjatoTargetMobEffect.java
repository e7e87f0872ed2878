package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker the Ninjato special leaves on every entity it caught.
 */
public class NinjatoTargetMobEffect extends MobEffect {
	public NinjatoTargetMobEffect() {
		super(MobEffectCategory.HARMFUL, -65536);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.ninjato_target";
	}
}
