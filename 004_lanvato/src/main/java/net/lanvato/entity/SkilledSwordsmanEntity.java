/*
 * The boss of the Ruined Tower in the Field of Swordsmen: it hunts the nearest player in melee and
 * never despawns. Its phase starts at 400 health, so it starts at 500. Defeating it is the Arming
 * level 3 task.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Defines a melee boss. The packet constructor defers to the typed one, which sets a large kill
 * experience. m_8099_ gives it the same chase-and-strike goals as the other swordsmen, init sets
 * its natural spawn conditions, and createAttributes gives it boss-level stats with a wide follow
 * range.
 */
public class SkilledSwordsmanEntity extends Monster {
	public SkilledSwordsmanEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Delegating keeps the experience setting identical for packet-built copies.
		this(MikaKatanaModModEntities.SKILLED_SWORDSMAN.get(), world);
	}

	public SkilledSwordsmanEntity(EntityType<SkilledSwordsmanEntity> type, Level world) {
		super(type, world);
		// Kill experience is 100, the same as the Master Ninja.
		f_21364_ = 100;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The chase at priority 1 displaces wandering and looking around, moving at 0.35 × 1.2 =
		// 0.42 instead of 0.35.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		// Retaliation at 3 cannot displace the player search at 2 and takes over only when no
		// player target is held.
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	/**
	 * The distance argument is ignored, and the answer is false at every range.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	public static void init() {
		// && checks Peaceful first, then monster darkness, then the general mob rules, and stops
		// at the first failure.
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.SKILLED_SWORDSMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.35);
		// With a phase at 400, the first 100 damage of these 500 brings it on.
		builder = builder.m_22268_(Attributes.f_22276_, 500);
		builder = builder.m_22268_(Attributes.f_22284_, 12);
		// Its attack of 14 matches the Master Ninja, and its armor of 12 is higher than the
		// ninja's 10.
		builder = builder.m_22268_(Attributes.f_22281_, 14);
		// A follow range of 48 lets it hold targets well past the base mob value.
		builder = builder.m_22268_(Attributes.f_22277_, 48);
		return builder;
	}
}
