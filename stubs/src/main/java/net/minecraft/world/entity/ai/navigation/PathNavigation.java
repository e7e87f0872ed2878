// Stand-in for Minecraft's PathNavigation: no pathfinding; the mob moves straight toward where it is sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob f_26494_;
	private Vec3 target;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.f_26494_ = mob;
	}

	public boolean m_26519_(Entity entity, double speed) {
		target = entity.m_20182_();
		speedModifier = speed;
		return true;
	}

	public void m_26573_() {
		target = null;
	}

	public boolean m_26571_() {
		return target == null;
	}

	public void m_7638_() {
		if (target == null)
			return;
		Vec3 from = f_26494_.m_20182_();
		double dx = target.f_82479_ - from.f_82479_, dz = target.f_82481_ - from.f_82481_;
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(distance, speedModifier * f_26494_.m_21133_(Attributes.f_22279_));
		if (distance < 1.0E-4D) {
			target = null;
			return;
		}
		f_26494_.m_7678_(from.f_82479_ + dx / distance * step, from.f_82480_, from.f_82481_ + dz / distance * step, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 0);
	}
}
