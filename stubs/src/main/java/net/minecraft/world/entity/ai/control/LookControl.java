// Stand-in for Minecraft's LookControl: turns a mob's head (yaw by at most the given speed a tick) and pitch toward where it was told to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;
	private float yMaxRotSpeed;
	private float xMaxRotAngle;
	private int lookAtCooldown;
	private double wantedX;
	private double wantedY;
	private double wantedZ;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		double y = entity instanceof LivingEntity ? entity.m_20188_() : (entity.m_142469_().f_82289_ + entity.m_142469_().f_82292_) / 2.0D;
		lookAt(entity.m_20185_(), y, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
	}

	public void m_24946_(double x, double y, double z) {
		lookAt(x, y, z, 10.0F, 40.0F);
	}

	private void lookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
		lookAtCooldown = 2;
	}

	/**
	 * Levels the pitch; for two ticks after being told where to look, turns the head toward it, otherwise lets the head drift back
	 * to the body's facing; a mob on its way keeps its head within 75 degrees of its body.
	 */
	public void m_8128_() {
		mob.m_146926_(0.0F);
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			if (Math.abs(dz) > 1.0E-5D || Math.abs(dx) > 1.0E-5D)
				mob.f_20885_ = rotateTowards(mob.f_20885_, (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D), yMaxRotSpeed);
			if (Math.abs(dy) > 1.0E-5D || horizontal > 1.0E-5D)
				mob.m_146926_(rotateTowards(mob.m_146909_(), (float) -Math.toDegrees(Math.atan2(dy, horizontal)), xMaxRotAngle));
		} else
			mob.f_20885_ = rotateTowards(mob.f_20885_, mob.f_20883_, 10.0F);
		if (!mob.m_21573_().m_26571_()) {
			float off = wrap(mob.f_20885_ - mob.f_20883_);
			mob.f_20885_ = mob.f_20883_ + Math.max(-75.0F, Math.min(75.0F, off));
		}
	}

	private static float rotateTowards(float from, float to, float maxDelta) {
		return from + Math.max(-maxDelta, Math.min(maxDelta, wrap(to - from)));
	}

	private static float wrap(float degrees) {
		return degrees - 360.0F * Math.round(degrees / 360.0F);
	}
}
