// Stand-in for Minecraft's AbstractHurtingProjectile: a projectile driven by its power. Each tick (on both sides) it runs the base
// tick, hits the first entity or block in its way this tick, moves by its motion, and takes (motion + power) x inertia as new motion.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
	public double f_36813_;
	public double f_36814_;
	public double f_36815_;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
		super(type, level);
	}

	/** Placed at the point, with a power of 0.1 along the given direction. */
	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
		this(type, level);
		m_7678_(x, y, z, m_146908_(), m_146909_());
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (length != 0.0D) {
			f_36813_ = dx / length * 0.1D;
			f_36814_ = dy / length * 0.1D;
			f_36815_ = dz / length * 0.1D;
		}
	}

	/** Shot from the shooter's feet, owned by it and turned as it is. */
	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
		m_5602_(shooter);
		m_146922_(shooter.m_146908_());
		m_146926_(shooter.m_146909_());
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
		if (hit.m_6662_() != HitResult.Type.MISS)
			m_6532_(hit);
		Vec3 motion = m_20184_();
		double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
		float inertia = m_20069_() ? 0.8F : m_6884_();
		m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
		m_6034_(x, y, z);
	}

	protected float m_6884_() {
		return 0.95F;
	}

	@Override
	public boolean m_6087_() {
		return true;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128347_("xPower", f_36813_);
		tag.m_128347_("yPower", f_36814_);
		tag.m_128347_("zPower", f_36815_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		f_36813_ = tag.m_128459_("xPower");
		f_36814_ = tag.m_128459_("yPower");
		f_36815_ = tag.m_128459_("zPower");
	}
}
