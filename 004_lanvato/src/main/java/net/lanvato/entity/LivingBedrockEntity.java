/*
 * The boss of the Sword Prison. It is the natural thrower of the Bedrock Throw
 * projectile, so from a distance it throws BedrockThrowEntity at its target (every 2 seconds,
 * within 20 blocks) and within 6 blocks it fights in melee, chasing until the target is 10 blocks
 * away. It is not knocked back and never despawns. A player with Willpower level 2 and haki active
 * who hits it at 400 health or less earns Infusion level 1, so it starts at 550.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Implements the ranged-attacker interface so that RangedAttackGoal can hand it a target to throw
 * at. The melee goal is narrowed by distance so the two goals split the range between them.
 */
public class LivingBedrockEntity extends Monster implements RangedAttackMob {
	/**
	 * The packet is ignored, and the registered LIVING_BEDROCK type is used.
	 */
	public LivingBedrockEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.LIVING_BEDROCK.get(), world);
	}

	public LivingBedrockEntity(EntityType<LivingBedrockEntity> type, Level world) {
		super(type, world);
		f_21364_ = 100;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Both attack goals compete, and this one at priority 1 wins whenever it may run. Example:
		// a target at 8 blocks does not start melee, so the ranged goal throws. If melee began at
		// 5 blocks and the target backs off to 8, melee continues. At 10 or more it stops and
		// throwing resumes.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				LivingEntity target = LivingBedrockEntity.this.m_5448_();
				// A null target fails first, so the distance call never sees null. The inherited
				// start check must also pass.
				return target != null && LivingBedrockEntity.this.m_20270_(target) < 6 && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				LivingEntity target = LivingBedrockEntity.this.m_5448_();
				// The 10-block release is wider than the 6-block start, so a target hovering near
				// 6 blocks does not flip the goal on and off each tick.
				return target != null && LivingBedrockEntity.this.m_20270_(target) < 10 && super.m_8045_();
			}
		});
		// Runs only when the narrowed melee goal above does not hold the target. Each shot it
		// fires goes through the throw method below.
		this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0, 40, 20f));
		// Target search at 3 with the sight flag false, so players are picked without line of
		// sight. Revenge at 4 is the fallback.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		BedrockThrowEntity.shoot(this, target);
	}

	public static void init() {
		// Registration of the spawn rule needs the entity entry to exist. Natural spawns pass only
		// off Peaceful and under darkness and mob rules.
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.LIVING_BEDROCK.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Six overrides on the base mob set. The 48 set on the follow-range entry gives target
		// search more than twice the 20-block throwing radius.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.28);
		// 550 minus the 400 threshold means 150 damage must land before a hit can earn Infusion
		// level 1.
		builder = builder.m_22268_(Attributes.f_22276_, 550);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 12);
		builder = builder.m_22268_(Attributes.f_22277_, 48);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
