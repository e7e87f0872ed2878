// Stand-in for Minecraft's LookAtPlayerGoal: now and then a mob looks at the nearest visible entity of a kind within a distance, for two to four seconds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class LookAtPlayerGoal extends Goal {
	private final Mob mob;
	private Entity lookAt;
	private final float lookDistance;
	private int lookTime;
	private final float probability;
	private final Class<? extends LivingEntity> lookAtType;
	private final TargetingConditions lookAtContext;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		m_7021_(EnumSet.of(Flag.LOOK));
		// Any entity of the kind within range passes here, even when the kind is players; the
		// game's goal, when it looks for players, also leaves out any player riding together with
		// the mob.
		this.lookAtContext = TargetingConditions.m_148353_().m_26883_(lookDistance);
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_21187_().nextFloat() >= probability)
			return false;
		lookAt = mob.f_19853_.m_45982_(mob.f_19853_.m_45976_(lookAtType, mob.m_142469_().m_82377_(lookDistance, 3.0D, lookDistance)), lookAtContext, mob,
				mob.m_20185_(), mob.m_20188_(), mob.m_20189_());
		return lookAt != null;
	}

	@Override
	public boolean m_8045_() {
		return lookAt.m_6084_() && mob.m_20280_(lookAt) <= lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void m_8056_() {
		lookTime = m_183277_(40 + mob.m_21187_().nextInt(40));
	}

	@Override
	public void m_8041_() {
		lookAt = null;
	}

	@Override
	public void m_8037_() {
		if (lookAt.m_6084_()) {
			mob.m_21563_().m_24946_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_());
			lookTime--;
		}
	}
}
