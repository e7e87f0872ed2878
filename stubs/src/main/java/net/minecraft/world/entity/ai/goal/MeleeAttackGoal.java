// Stand-in for Minecraft's MeleeAttackGoal: walks to the target (re-aiming every 4 to 10 ticks) and hits it when in reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private Path path;
	private double pathedTargetX;
	private double pathedTargetY;
	private double pathedTargetZ;
	private int ticksUntilNextPathRecalculation;
	private int ticksUntilNextAttack;
	private long lastCanUseCheck = -20L;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.f_25540_ = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	/** At most once every 20 ticks of the mob's life: a live target to walk to, or one already in reach. */
	@Override
	public boolean m_8036_() {
		// The 20-tick gap is counted on the mob's own tick count in this stub, while the game's
		// goal counts it on the level's game time.
		long now = f_25540_.f_19797_;
		if (now - lastCanUseCheck < 20L)
			return false;
		lastCanUseCheck = now;
		LivingEntity target = f_25540_.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		path = f_25540_.m_21573_().m_6570_(target, 0);
		return path != null || m_6639_(target) >= f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_25540_.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		if (!followingTargetEvenIfNotSeen)
			return !f_25540_.m_21573_().m_26571_();
		if (!f_25540_.m_21444_(target.m_142538_()))
			return false;
		return !(target instanceof Player player) || !player.m_5833_() && !player.m_7500_();
	}

	@Override
	public void m_8056_() {
		f_25540_.m_21573_().m_26536_(path, speedModifier);
		f_25540_.m_21561_(true);
		ticksUntilNextPathRecalculation = 0;
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		if (f_25540_.m_5448_() instanceof Player player && (player.m_5833_() || player.m_7500_()))
			f_25540_.m_6710_(null);
		f_25540_.m_21561_(false);
		f_25540_.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = f_25540_.m_5448_();
		if (target == null)
			return;
		f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
		double distance = f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
		ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
		if ((followingTargetEvenIfNotSeen || f_25540_.m_21574_().m_148306_(target)) && ticksUntilNextPathRecalculation <= 0
				&& (pathedTargetX == 0.0D && pathedTargetY == 0.0D && pathedTargetZ == 0.0D
						|| target.m_20275_(pathedTargetX, pathedTargetY, pathedTargetZ) >= 1.0D || f_25540_.m_21187_().nextFloat() < 0.05F)) {
			pathedTargetX = target.m_20185_();
			pathedTargetY = target.m_20186_();
			pathedTargetZ = target.m_20189_();
			ticksUntilNextPathRecalculation = 4 + f_25540_.m_21187_().nextInt(7);
			if (distance > 1024.0D)
				ticksUntilNextPathRecalculation += 10;
			else if (distance > 256.0D)
				ticksUntilNextPathRecalculation += 5;
			if (!f_25540_.m_21573_().m_5624_(target, speedModifier))
				ticksUntilNextPathRecalculation += 15;
			ticksUntilNextPathRecalculation = m_183277_(ticksUntilNextPathRecalculation);
		}
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		m_6739_(target, distance);
	}

	/** Hits the target when it is within reach (squared distance to its feet) and the attack cooldown is over. */
	protected void m_6739_(LivingEntity target, double distanceSqr) {
		if (distanceSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) {
			// The stub only starts the cooldown and hits; the game's goal also swings the mob's
			// main hand before the hit.
			m_25563_();
			f_25540_.m_7327_(target);
		}
	}

	protected void m_25563_() {
		ticksUntilNextAttack = m_183277_(20);
	}

	protected int m_25565_() {
		return ticksUntilNextAttack;
	}

	protected double m_6639_(LivingEntity target) {
		return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
	}
}
