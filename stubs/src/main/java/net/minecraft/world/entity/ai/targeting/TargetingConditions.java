// Stand-in for Minecraft's TargetingConditions: whether one living entity may pick another as a target or as something to look at.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0D;
	private boolean checkLineOfSight = true;
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions m_148352_() {
		return new TargetingConditions(true);
	}

	public static TargetingConditions m_148353_() {
		return new TargetingConditions(false);
	}

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_148355_() {
		this.checkLineOfSight = false;
		return this;
	}

	public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	/**
	 * The target must be alive, no spectator and pass the selector; for combat the tester must be able to attack it and not be its ally;
	 * it must be within range (at least 2 blocks) of the tester's position, and a mob tester must see it.
	 */
	public boolean m_26885_(LivingEntity tester, LivingEntity target) {
		if (tester == target || target.m_5833_() || !target.m_6084_() || selector != null && !selector.test(target))
			return false;
		if (tester == null)
			return !isCombat || !target.m_20147_();
		if (isCombat && (!tester.m_6779_(target) || tester.m_7307_(target)))
			return false;
		if (range > 0.0D) {
			double reach = Math.max(range, 2.0D);
			if (tester.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > reach * reach)
				return false;
		}
		return !checkLineOfSight || !(tester instanceof Mob mob) || mob.m_21574_().m_148306_(target);
	}
}
