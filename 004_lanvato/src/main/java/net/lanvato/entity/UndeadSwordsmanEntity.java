/*
 * The trainer held in the Deepslate Cage. Right-clicking it is handled by
 * UndeadSwordsmanM2Procedure, which subscribes itself to the interaction event, so this class
 * opens no menu of its own. As a trainer it does not hunt players; it only fights back
 * (in melee) against whoever hits it. It is undead and never despawns. Its phase starts at 300
 * health, so it starts at 450.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class UndeadSwordsmanEntity extends Monster {
	public UndeadSwordsmanEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.UNDEAD_SWORDSMAN.get(), world);
	}

	public UndeadSwordsmanEntity(EntityType<UndeadSwordsmanEntity> type, Level world) {
		super(type, world);
		f_21364_ = 60;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	public static void init() {
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.UNDEAD_SWORDSMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 450);
		builder = builder.m_22268_(Attributes.f_22284_, 14);
		builder = builder.m_22268_(Attributes.f_22281_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 0.5);
		return builder;
	}
}
