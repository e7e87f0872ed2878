// Stand-in for Minecraft's Vindicator: the axe illager, with its attributes, goals and sounds.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Vindicator extends AbstractIllager {
	public Vindicator(EntityType<? extends Vindicator> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_34132_() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22277_, 12.0D).m_22268_(Attributes.f_22276_, 24.0D)
				.m_22268_(Attributes.f_22281_, 5.0D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
		f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
	}

	@Override
	public IllagerArmPose m_6768_() {
		// Minecraft's vindicator also takes the celebrating pose while it celebrates; this stub
		// shows only the attacking or crossed pose.
		return m_5912_() ? IllagerArmPose.ATTACKING : IllagerArmPose.CROSSED;
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12576_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12579_;
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12577_;
	}
}
