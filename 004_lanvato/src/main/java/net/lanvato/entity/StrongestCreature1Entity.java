/*
 * The first stage of the Strongest Creature, the dragon of the Quartz Arena (4 by 6 blocks).
 * It is the natural source of the BOROS BREATH projectile, so from a
 * distance it breathes BOROSBREATHEntity at its target (every 2 seconds, within 24 blocks) and
 * within 8 blocks it fights in melee, chasing until the target is 14 blocks away. Its ambient,
 * hurt and death sounds are the mod's strongestcreatureambient, strongestcreaturescream and
 * strongestcreaturedeath. The guide tablet names a "Second Stage" of the Strongest Creature: when
 * this stage dies it leaves StrongestCreature2Entity in its place. It is not knocked back and
 * never despawns.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Defines the first stage of a two-stage boss that mixes melee and ranged attacks. A
 * distance-gated melee goal sits above a ranged goal, so the target's distance decides which one
 * runs. m_6504_ hands each ranged shot to BOROSBREATHEntity.shoot, and the death override spawns
 * the next stage once, on the server only. Each sound method builds its id and looks it up in
 * Forge's sound registry on every call.
 */
public class StrongestCreature1Entity extends Monster implements RangedAttackMob {
	public StrongestCreature1Entity(PlayMessages.SpawnEntity packet, Level world) {
		// Delegating gives packet-built copies the same experience value.
		this(MikaKatanaModModEntities.STRONGEST_CREATURE_1.get(), world);
	}

	public StrongestCreature1Entity(EntityType<StrongestCreature1Entity> type, Level world) {
		super(type, world);
		// This stage gives 200 experience and the second stage adds 300, so the whole fight pays
		// 500.
		f_21364_ = 200;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The anonymous subclass lets melee start only inside 8 blocks and continue only inside
		// 14. The gap between the two keeps it from flipping between goals when the target hovers
		// near one edge.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				// m_5448_ may return null when no target is held, so it is checked before any
				// distance is measured.
				LivingEntity target = StrongestCreature1Entity.this.m_5448_();
				// For example, a target at 10 blocks fails the start test because 10 ≥ 8, so the
				// ranged goal runs. A target that walked from 7 to 10 keeps the melee going
				// because 10 < 14, until it passes 14.
				return target != null && StrongestCreature1Entity.this.m_20270_(target) < 8 && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				LivingEntity target = StrongestCreature1Entity.this.m_5448_();
				// The base goal's own continue test must also pass, so the 14-block limit only
				// narrows when melee may go on.
				return target != null && StrongestCreature1Entity.this.m_20270_(target) < 14 && super.m_8045_();
			}
		});
		// Priority 2 yields to melee whenever melee can start. While running, it walks at 1.0 ×
		// speed and fires every 40 ticks, both the minimum and maximum interval, only within 24
		// blocks.
		this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0, 40, 24f));
		// Player targeting at 3 has first claim over answering an attacker at 4.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// FloatGoal claims only the jump control, so it runs beside either attack goal.
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:strongestcreatureambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:strongestcreaturescream"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:strongestcreaturedeath"));
	}

	/**
	 * The ranged goal calls this at each 40-tick shot, and the aiming and damage are left to
	 * BOROSBREATHEntity.shoot.
	 */
	@Override
	public void m_6504_(LivingEntity target, float flval) {
		BOROSBREATHEntity.shoot(this, target);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// The flag is read before super because the base death logic is what sets it. Comparing
		// before and after tells a first real death apart from a repeated call.
		boolean wasDead = this.f_20890_;
		super.m_6667_(source);
		// The stage is spawned only on the server and only on the change to dead, so exactly one
		// second stage appears. If super leaves the flag unset, nothing spawns.
		if (!wasDead && this.f_20890_ && !this.f_19853_.m_5776_()) {
			StrongestCreature2Entity secondStage = new StrongestCreature2Entity(MikaKatanaModModEntities.STRONGEST_CREATURE_2.get(), this.f_19853_);
			// The second stage is placed at this stage's position and yaw with pitch 0. Its stats
			// come from its own type, so it starts fresh rather than carrying over any damage.
			secondStage.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);
			this.f_19853_.m_7967_(secondStage);
		}
	}

	public static void init() {
		// Natural spawns need a non-Peaceful world, monster darkness and the general mob rules,
		// checked in that order.
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.STRONGEST_CREATURE_1.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		// Health is 1000, with armor 15 and attack 25, the strongest hits of these entities.
		builder = builder.m_22268_(Attributes.f_22276_, 1000);
		builder = builder.m_22268_(Attributes.f_22284_, 15);
		builder = builder.m_22268_(Attributes.f_22281_, 25);
		// A follow range of 64 is the widest here and reaches well past the 24-block range of its
		// breath.
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		// A value of 1 is the top of the knockback-resistance range.
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
