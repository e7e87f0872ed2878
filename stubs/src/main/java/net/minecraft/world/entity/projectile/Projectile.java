// Stand-in for Minecraft's Projectile: an entity shot by an owner; it can't hit its owner until it has left the owner's box,
// and a hit goes to the entity or block handler by its kind.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) {
		this.owner = owner;
	}

	/** Sends it along the direction at the speed, spread by the inaccuracy, facing the way it flies. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 direction = new Vec3(x, y, z).m_82541_();
		Vec3 motion = direction.m_82520_(f_19796_.nextGaussian() * 0.0075D * inaccuracy, f_19796_.nextGaussian() * 0.0075D * inaccuracy,
				f_19796_.nextGaussian() * 0.0075D * inaccuracy).m_82490_(velocity);
		m_20256_(motion);
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
		f_19859_ = m_146908_();
		f_19860_ = m_146909_();
	}

	/** The owner while it is still in the world. */
	public Entity m_37282_() {
		return owner != null && !owner.m_146910_() ? owner : null;
	}

	@Override
	public void m_8119_() {
		if (!leftOwner)
			leftOwner = checkLeftOwner();
		super.m_8119_();
	}

	private boolean checkLeftOwner() {
		Entity shooter = m_37282_();
		return shooter == null || !shooter.m_142469_().m_82381_(m_142469_().m_82369_(m_20184_()).m_82400_(1.0D));
	}

	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	protected void m_8060_(BlockHitResult result) {
	}

	/** A living, pickable entity that is not a spectator, and not the owner before the projectile has left it. */
	protected boolean m_5603_(Entity entity) {
		return !entity.m_5833_() && entity.m_6084_() && entity.m_6087_() && (leftOwner || entity != m_37282_());
	}
}
