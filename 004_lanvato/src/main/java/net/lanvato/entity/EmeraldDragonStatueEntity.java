/*
 * The Emerald Dragon Statue of the Sword Fortress: a dragon lying flat (4 by 0.4 blocks) that does
 * not move and is not knocked back; it only bites back at whoever hits it and is near enough. On
 * death it drops the Dragon Scroll, whose finding is the Willpower level 1 task.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Its target selector holds only revenge targeting and no player search, so it stays idle until
 * something damages it.
 */
public class EmeraldDragonStatueEntity extends Monster {
	public EmeraldDragonStatueEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), world);
	}

	/**
	 * The packet constructor delegates here with the registered type, so both paths end in the
	 * same setup.
	 */
	public EmeraldDragonStatueEntity(EntityType<EmeraldDragonStatueEntity> type, Level world) {
		super(type, world);
		f_21364_ = 30;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// With a movement value of 0 set below, the 1.0 modifier still scales to zero speed. The
		// melee goal can only strike a target that is already within reach of where it lies.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, false));
		// This is its only way to gain a target: whoever deals damage becomes the one it bites.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		this.m_19983_(new ItemStack(MikaKatanaModModItems.DRAGON_SCROLL.get()));
	}

	public static void init() {
		// Spawning is allowed only off Peaceful, in darkness and under the general mob rules,
		// checked in that order.
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Builds on the base mob set and overrides five values. Each call returns the builder, so
		// the reassignments only chain.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		// Starts at 300 health.
		builder = builder.m_22268_(Attributes.f_22276_, 300);
		builder = builder.m_22268_(Attributes.f_22284_, 15);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
