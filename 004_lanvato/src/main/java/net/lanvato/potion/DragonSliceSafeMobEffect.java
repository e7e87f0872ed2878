package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker: the Dragon Slice Breath does not hurt whoever carries it (the Strongest Creature keeps it
 * on itself at all times).
 */
public class DragonSliceSafeMobEffect extends MobEffect {
	public DragonSliceSafeMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10040065);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.dragon_slice_safe";
	}
}
