// Stand-in for Minecraft's Pillager: the crossbow illager, with its attributes, goals and spawn; the stand-in has no
// crossbow, so it holds none and shoots none.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Pillager extends AbstractIllager {
	public Pillager(EntityType<? extends Pillager> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_33307_() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D)
				.m_22268_(Attributes.f_22277_, 32.0D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
		f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 15.0F));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	/** Its own equipment, then the game's spawn. */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
		m_6851_(difficulty);
		m_6850_(difficulty);
		return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
	}

	/** Minecraft hands it a crossbow instead of the armour roll; the stand-in has no crossbow, so its hands stay empty. */
	@Override
	protected void m_6851_(DifficultyInstance difficulty) {
	}

	/** A raid enchants its crossbow; it has none in the stand-in. */
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12308_;
	}
}
