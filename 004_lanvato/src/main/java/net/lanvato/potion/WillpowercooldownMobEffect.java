package net.lanvato.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker for a Willpower cooldown. It carries no behaviour of its own.
 */
public class WillpowercooldownMobEffect extends MobEffect {
	public WillpowercooldownMobEffect() {
		super(MobEffectCategory.NEUTRAL, -10066330);
	}

	@Override
	public String m_19481_() {
		return "effect.mika_katana_mod.willpowercooldown";
	}
}
