// Stand-in for Minecraft's AvoidEntityGoal: a mob near an entity of a kind it avoids walks to a spot farther from it, faster while it is close.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob mob;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	protected T f_25016_;
	protected final float f_25017_;
	protected Path f_25018_;
	protected final PathNavigation f_25019_;
	protected final Class<T> f_25020_;
	private final TargetingConditions avoidEntityTargeting;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.mob = mob;
		this.f_25020_ = avoidClass;
		this.f_25017_ = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
		this.f_25019_ = mob.m_21573_();
		m_7021_(EnumSet.of(Flag.MOVE));
		this.avoidEntityTargeting = TargetingConditions.m_148352_().m_26883_(maxDist)
				.m_26888_(e -> !(e instanceof Player player) || !player.m_5833_() && !player.m_7500_());
	}

	@Override
	public boolean m_8036_() {
		f_25016_ = mob.f_19853_.m_45982_(mob.f_19853_.m_45976_(f_25020_, mob.m_142469_().m_82377_(f_25017_, 3.0D, f_25017_)), avoidEntityTargeting, mob, mob.m_20185_(),
				mob.m_20186_(), mob.m_20189_());
		if (f_25016_ == null)
			return false;
		Vec3 away = DefaultRandomPos.m_148407_(mob, 16, 7, f_25016_.m_20182_());
		if (away == null || f_25016_.m_20275_(away.f_82479_, away.f_82480_, away.f_82481_) < f_25016_.m_20280_(mob))
			return false;
		// This stub's navigation always returns a straight path to the spot's block and never
		// null, so once a spot passes the check above, the goal always starts; the game's
		// pathfinder can find no path and give null.
		f_25018_ = f_25019_.m_26524_(away.f_82479_, away.f_82480_, away.f_82481_, 0);
		return f_25018_ != null;
	}

	@Override
	public boolean m_8045_() {
		return !f_25019_.m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25019_.m_26536_(f_25018_, walkSpeedModifier);
	}

	@Override
	public void m_8041_() {
		f_25016_ = null;
	}

	@Override
	public void m_8037_() {
		f_25019_.m_26517_(mob.m_20280_(f_25016_) < 49.0D ? sprintSpeedModifier : walkSpeedModifier);
	}
}
