// Stand-in for Minecraft's DamageSource: the kind of damage, its flags, and the entity that dealt it (directly or through another).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	public static final DamageSource f_19309_ = new DamageSource("onFire").m_19380_().m_19383_();
	public static final DamageSource f_19315_ = fall(new DamageSource("fall").m_19380_());
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
	public static final DamageSource f_19318_ = new DamageSource("generic");
	public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_();
	public static final DamageSource MAGIC = f_19319_;
	public static final DamageSource f_19320_ = new DamageSource("wither").m_19380_();
	public final String f_19326_;
	private boolean bypassArmor;
	private boolean bypassInvul;
	private boolean isProjectile;
	private boolean isExplosion;
	private boolean isFall;
	private boolean isFire;
	private Entity directEntity;
	private Entity entity;

	public DamageSource(String msgId) {
		this.f_19326_ = msgId;
	}

	public static DamageSource m_19370_(LivingEntity mob) {
		return of("mob", mob, mob);
	}

	public static DamageSource m_19344_(Player player) {
		return of("player", player, player);
	}

	/** An arrow's hit, credited to its owner (or to the arrow itself when it has none). */
	public static DamageSource m_19346_(AbstractArrow arrow, Entity owner) {
		return of("arrow", arrow, owner).m_19366_();
	}

	/** An explosion's hit, credited to the living entity that set it off, if any. */
	public static DamageSource m_19373_(LivingEntity source) {
		DamageSource damage = source != null ? of("explosion.player", source, source) : new DamageSource("explosion");
		damage.isExplosion = true;
		return damage;
	}

	private static DamageSource fall(DamageSource source) {
		source.isFall = true;
		return source;
	}

	private static DamageSource of(String msgId, Entity direct, Entity owner) {
		DamageSource source = new DamageSource(msgId);
		source.directEntity = direct;
		source.entity = owner;
		return source;
	}

	/** The entity to credit: the mob itself, or the owner of the projectile. */
	public Entity m_7639_() {
		return entity;
	}

	/** The entity that touched the target. */
	public Entity m_7640_() {
		return directEntity;
	}

	/** Where the damage came from, for shields; null for damage from nowhere. */
	public Vec3 m_7270_() {
		return directEntity != null ? directEntity.m_20182_() : null;
	}

	public boolean m_19360_() {
		return isProjectile;
	}

	public DamageSource m_19366_() {
		isProjectile = true;
		return this;
	}

	public boolean m_19372_() {
		return isExplosion;
	}

	public boolean m_19376_() {
		return bypassArmor;
	}

	public DamageSource m_19380_() {
		bypassArmor = true;
		return this;
	}

	public boolean m_19378_() {
		return bypassInvul;
	}

	public DamageSource m_19381_() {
		bypassInvul = true;
		return this;
	}

	public boolean m_19384_() {
		return isFire;
	}

	public DamageSource m_19383_() {
		isFire = true;
		return this;
	}

	public boolean m_146707_() {
		return isFall;
	}

	@Override
	public String toString() {
		return "DamageSource (" + f_19326_ + ")";
	}
}
