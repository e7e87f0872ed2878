// Stand-in for Minecraft's Mob: a living entity with goals (registered by its constructor on the server), a target,
// navigation, look control and sensing run on the server side of each tick, a body that turns as the game turns it,
// equipment with drop chances, spawn finalising and the melee attack.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Mob extends LivingEntity {
	private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);
	private static final String[] ARMOR_TIERS = { "leather", "golden", "chainmail", "iron", "diamond" };
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected final LookControl f_21365_;
	protected final PathNavigation f_21344_;
	private final Sensing sensing;
	protected int f_21364_;
	protected final float[] f_21347_ = new float[2];
	protected final float[] f_21348_ = new float[4];
	private LivingEntity target;
	private boolean persistenceRequired;
	private float lastStableYHeadRot;
	private int headStableTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21365_ = new LookControl(this);
		this.f_21344_ = m_6037_(level);
		this.sensing = new Sensing(this);
		Arrays.fill(f_21347_, 0.085F);
		Arrays.fill(f_21348_, 0.085F);
		if (level != null && !level.m_5776_())
			m_8099_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(DATA_MOB_FLAGS_ID, (byte) 0);
	}

	protected void m_8099_() {
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public LookControl m_21563_() {
		return f_21365_;
	}

	public Sensing m_21574_() {
		return sensing;
	}

	public boolean m_5912_() {
		return (f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & 4) != 0;
	}

	public void m_21561_(boolean aggressive) {
		byte flags = f_19804_.m_135370_(DATA_MOB_FLAGS_ID);
		f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (aggressive ? flags | 4 : flags & ~4));
	}

	public boolean m_21525_() {
		return (f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & 1) != 0;
	}

	public void m_21557_(boolean noAi) {
		byte flags = f_19804_.m_135370_(DATA_MOB_FLAGS_ID);
		f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (noAi ? flags | 1 : flags & ~1));
	}

	/** No mob in the stand-in is kept to an area, so every place is within its restriction. */
	public boolean m_21444_(BlockPos pos) {
		return true;
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	// Thinking and turning

	/** A mob without AI neither thinks nor moves. */
	@Override
	public void m_8107_() {
		if (!m_21525_())
			super.m_8107_();
	}

	@Override
	protected void m_6140_() {
		if ((f_19797_ + m_142049_()) % 2 != 0 && f_19797_ > 1) {
			f_21346_.m_186081_(false);
			f_21345_.m_186081_(false);
		} else {
			f_21346_.m_25373_();
			f_21345_.m_25373_();
		}
		f_21344_.m_7638_();
		f_21365_.m_8128_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!f_19853_.m_5776_())
			tickBodyRotation();
	}

	/** Minecraft's body rotation: a moving body faces its heading; a still one follows the head, lagging up to 75 degrees. */
	private void tickBodyRotation() {
		double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
		if (dx * dx + dz * dz > 2.5000003E-7D) {
			f_20883_ = m_146908_();
			f_20885_ = rotateIfNecessary(f_20885_, f_20883_, 75.0F);
			lastStableYHeadRot = f_20885_;
			headStableTime = 0;
		} else if (Math.abs(f_20885_ - lastStableYHeadRot) > 15.0F) {
			headStableTime = 0;
			lastStableYHeadRot = f_20885_;
			f_20883_ = rotateIfNecessary(f_20883_, f_20885_, 75.0F);
		} else if (++headStableTime > 10) {
			float lag = 75.0F * (1.0F - Mth.m_14036_((headStableTime - 10) / 10.0F, 0.0F, 1.0F));
			f_20883_ = rotateIfNecessary(f_20883_, f_20885_, lag);
		}
	}

	private static float rotateIfNecessary(float current, float toward, float max) {
		float difference = Mth.m_14177_(toward - current);
		return toward - Mth.m_14036_(difference, -max, max);
	}

	// Attacking

	/** Hits the target with the attack damage and, if it lands, pushes it by the attack knockback. */
	public boolean m_7327_(Entity target) {
		float damage = (float) m_21133_(Attributes.f_22281_);
		float knockback = (float) m_21133_(Attributes.f_22282_);
		boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
		if (hurt) {
			if (knockback > 0.0F && target instanceof LivingEntity living) {
				float yaw = m_146908_() * ((float) Math.PI / 180F);
				living.m_147240_(knockback * 0.5F, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
				m_20256_(m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
			}
			m_21335_(target);
		}
		return hurt;
	}

	// Spawning and equipment

	/** Spawn checks for any mob: a spawner may put it anywhere; elsewhere it needs a block to stand on. */
	public static boolean m_21400_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, Random random) {
		return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	/** Gives the mob its random follow-range bonus, as every spawn in the game does. */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
		m_21051_(Attributes.f_22277_).m_22118_(new AttributeModifier(UUID.randomUUID(), "Random spawn bonus", f_19796_.nextGaussian() * 0.05D,
				AttributeModifier.Operation.MULTIPLY_BASE));
		return spawnData;
	}

	/**
	 * Minecraft's armour roll: with the local difficulty's chance, a few armour pieces of one tier (leather to diamond);
	 * a piece is given only when that vanilla armour item is registered.
	 */
	protected void m_6851_(DifficultyInstance difficulty) {
		if (f_19796_.nextFloat() >= 0.15F * difficulty.m_19056_())
			return;
		int tier = f_19796_.nextInt(2);
		float stopChance = f_19853_.m_46791_() == Difficulty.HARD ? 0.1F : 0.25F;
		for (int i = 0; i < 3; i++)
			if (f_19796_.nextFloat() < 0.095F)
				++tier;
		boolean first = true;
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
			if (!first && f_19796_.nextFloat() < stopChance)
				break;
			first = false;
			if (m_6844_(slot).m_41619_()) {
				Item item = armorFor(slot, tier);
				if (item != null)
					m_8061_(slot, new ItemStack(item));
			}
		}
	}

	private static Item armorFor(EquipmentSlot slot, int tier) {
		String piece = switch (slot) {
		case HEAD -> "helmet";
		case CHEST -> "chestplate";
		case LEGS -> "leggings";
		default -> "boots";
		};
		ResourceLocation id = new ResourceLocation(ARMOR_TIERS[Math.min(tier, 4)] + "_" + piece);
		return ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
	}

	/**
	 * Minecraft's chance to enchant spawn equipment grows with the local difficulty; the stand-in has no enchanting table
	 * to pick the enchantments, so nothing is enchanted.
	 */
	protected void m_6850_(DifficultyInstance difficulty) {
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND)
			f_21347_[slot.m_20749_()] = chance;
		else
			f_21348_[slot.m_20749_()] = chance;
	}

	/** Each piece of equipment drops by its chance if a player hit the mob lately; a chance above 1 always drops. */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = m_6844_(slot);
			float chance = slot.m_20743_() == EquipmentSlot.Type.HAND ? f_21347_[slot.m_20749_()] : f_21348_[slot.m_20749_()];
			boolean always = chance > 1.0F;
			if (!stack.m_41619_() && (recentlyHit || always) && Math.max(f_19796_.nextFloat() - looting * 0.01F, 0.0F) < chance) {
				m_19983_(stack);
				m_8061_(slot, ItemStack.f_41583_);
			}
		}
	}
}
