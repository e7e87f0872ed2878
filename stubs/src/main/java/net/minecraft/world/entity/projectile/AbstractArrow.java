// Stand-in for Minecraft's AbstractArrow: flies by its motion (drag 0.99, gravity 0.05 a tick), hurts the first entity in its way by
// its speed times its base damage (more if critical) and is gone, bounces back off an entity that takes no damage, and sticks in the
// first block it meets until that block is gone or a minute has passed. A hit on a living target leaves the arrow in it and pushes it
// back by the arrow's knockback.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	private BlockState lastState;
	public boolean f_36703_;
	public int f_36704_;
	private int life;
	private double baseDamage = 2.0D;
	private int knockback;
	private boolean critArrow;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
		m_5602_(shooter);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		BlockPos pos = m_142538_();
		BlockState state = f_19853_.m_8055_(pos);
		if (!state.m_60795_())
			f_36703_ = true;
		if (f_36703_) {
			if (lastState != state && m_36798_()) {
				f_36703_ = false;
				m_20256_(m_20184_().m_82542_(f_19796_.nextFloat() * 0.2F, f_19796_.nextFloat() * 0.2F, f_19796_.nextFloat() * 0.2F));
				life = 0;
			} else if (!f_19853_.m_5776_() && ++life >= 1200)
				m_146870_();
			f_36704_++;
			return;
		}
		f_36704_ = 0;
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(m_20184_());
		HitResult hit = ProjectileUtil.clipBlocks(f_19853_, from, to);
		if (hit.m_6662_() != HitResult.Type.MISS)
			to = hit.m_82450_();
		EntityHitResult entityHit = ProjectileUtil.m_37304_(f_19853_, this, from, to, m_142469_().m_82369_(m_20184_()).m_82400_(1.0D), this::m_5603_);
		if (entityHit != null)
			hit = entityHit;
		if (hit.m_6662_() != HitResult.Type.MISS && !m_146910_())
			m_6532_(hit);
		Vec3 motion = m_20184_();
		double x = m_20185_() + motion.f_82479_, y = m_20186_() + motion.f_82480_, z = m_20189_() + motion.f_82481_;
		m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_))));
		motion = motion.m_82490_(m_20069_() ? 0.6F : 0.99F);
		m_20256_(new Vec3(motion.f_82479_, m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.05F, motion.f_82481_));
		m_6034_(x, y, z);
	}

	/** Whether a stuck arrow should fall: no block is left within 0.06 of where it sticks. */
	protected boolean m_36798_() {
		if (!f_36703_)
			return false;
		AABB around = new AABB(m_20185_(), m_20186_(), m_20189_(), m_20185_(), m_20186_(), m_20189_()).m_82400_(0.06D);
		return BlockPos.m_121921_(around).allMatch(p -> f_19853_.m_8055_(p).m_60795_());
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity entity = result.m_82443_();
		int damage = (int) Math.ceil(Math.min(m_20184_().m_82553_() * baseDamage, Integer.MAX_VALUE));
		if (critArrow)
			damage = (int) Math.min((long) f_19796_.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
		Entity owner = m_37282_();
		if (entity.m_6469_(DamageSource.m_19346_(this, owner == null ? this : owner), damage)) {
			if (entity instanceof LivingEntity living) {
				if (!f_19853_.m_5776_())
					living.m_21317_(living.m_21234_() + 1);
				if (knockback > 0) {
					Vec3 push = m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(knockback * 0.6D);
					if (push.m_82556_() > 0.0D)
						living.m_20256_(living.m_20184_().m_82520_(push.f_82479_, 0.1D, push.f_82481_));
				}
				m_7761_(living);
			}
			m_146870_();
			return;
		}
		m_20256_(m_20184_().m_82490_(-0.1D));
		m_146922_(m_146908_() + 180.0F);
		f_19859_ += 180.0F;
		if (!f_19853_.m_5776_() && m_20184_().m_82556_() < 1.0E-7D)
			m_146870_();
	}

	/** Sticks at the block face, a little back from it, no longer critical. */
	@Override
	protected void m_8060_(BlockHitResult result) {
		lastState = f_19853_.m_8055_(result.m_82425_());
		Vec3 toHit = result.m_82450_().m_82546_(m_20182_());
		m_20256_(toHit);
		Vec3 back = toHit.m_82541_().m_82490_(0.05F);
		m_6034_(m_20185_() - back.f_82479_, m_20186_() - back.f_82480_, m_20189_() - back.f_82481_);
		f_36703_ = true;
		critArrow = false;
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36762_(boolean critArrow) {
		this.critArrow = critArrow;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	/** What a hit does to a living target besides the damage. */
	protected void m_7761_(LivingEntity target) {
	}

	/** The item a player picks up in its place. */
	protected abstract ItemStack m_7941_();

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128347_("damage", baseDamage);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		baseDamage = tag.m_128459_("damage");
	}
}
