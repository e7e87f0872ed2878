// Stand-in for Minecraft's LivingEntity: synched health from its attributes, equipment (armour adds to the armour
// attributes), effects that tick and run out, using an item (shields block from the front), and hurt as in the game:
// Forge's attack and hurt events, invulnerability after a hit, armour and toughness, knockback with Forge's event,
// death with its event and drops. Motion carries it and fades on the ground; it falls back down after a leap.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.network.NetworkHooks;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private static final UUID[] ARMOR_MODIFIER_UUID_PER_SLOT = { UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
			UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150") };
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final ItemStack[] handItems = { ItemStack.f_41583_, ItemStack.f_41583_ };
	private final ItemStack[] armorItems = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
	/** The hand stacks whose attribute modifiers are on, to see a change. */
	private final ItemStack[] lastHandItems = { ItemStack.f_41583_, ItemStack.f_41583_ };
	public float f_20883_;
	public float f_20885_;
	public int f_20916_;
	public int f_20917_;
	public int f_20919_;
	public float f_20924_;
	protected boolean f_20890_;
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private float lastHurt;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtByPlayerTime;
	private int arrowCount;
	private float absorptionAmount;
	private boolean swinging;
	private InteractionHand swingingArm;
	private int swingTime;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		m_21153_(m_21233_());
	}

	@Override
	protected void m_8097_() {
		f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_)
				.m_22266_(Attributes.f_22285_);
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public double m_21172_(Attribute attribute) {
		return attributes.m_22185_(attribute);
	}

	public Random m_21187_() {
		return f_19796_;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
	}

	@Override
	public void m_7380_(CompoundTag tag) {
	}

	// Health

	public float m_21223_() {
		return f_19804_.m_135370_(DATA_HEALTH_ID);
	}

	public void m_21153_(float value) {
		f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0, Math.min(value, m_21233_())));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public float getMaxHealth() {
		return m_21233_();
	}

	public boolean m_21224_() {
		return m_21223_() <= 0.0F;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public boolean m_6087_() {
		return !m_146910_();
	}

	@Override
	public boolean m_6084_() {
		return !m_146910_() && m_21223_() > 0.0F;
	}

	// Equipment

	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
	}

	/** Puts the stack in the slot; armour in an armour slot adds its protection and toughness to the entity's attributes. */
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
			handItems[slot.m_20749_()] = stack;
			return;
		}
		armorItems[slot.m_20749_()] = stack;
		UUID id = ARMOR_MODIFIER_UUID_PER_SLOT[slot.m_20749_()];
		for (Attribute attribute : new Attribute[] { Attributes.f_22284_, Attributes.f_22285_ }) {
			AttributeInstance instance = m_21051_(attribute);
			if (instance == null)
				continue;
			instance.m_22130_(new AttributeModifier(id, "Armor modifier", 0, AttributeModifier.Operation.ADDITION));
			if (stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
				double amount = attribute == Attributes.f_22284_ ? armor.m_40404_() : armor.m_40405_();
				if (amount != 0)
					instance.m_22118_(new AttributeModifier(id, "Armor modifier", amount, AttributeModifier.Operation.ADDITION));
			}
		}
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public boolean m_21093_(Predicate<ItemStack> predicate) {
		return predicate.test(m_21205_()) || predicate.test(m_21206_());
	}

	public int m_21230_() {
		return (int) Math.floor(m_21133_(Attributes.f_22284_));
	}

	/** Tells watchers the item in the hand broke. */
	public void m_21190_(InteractionHand hand) {
		f_19853_.m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48));
	}

	// Using items

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public ItemStack m_21211_() {
		return useItem;
	}

	public int m_21212_() {
		return useItemRemaining;
	}

	public InteractionHand m_7655_() {
		return usedHand;
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			useItem = stack;
			useItemRemaining = stack.m_41779_();
			usedHand = hand;
		}
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	/** Lets go of the item in use (the use key released): the item is told how much use time was left. */
	public void m_21253_() {
		if (!useItem.m_41619_())
			useItem.m_41674_(f_19853_, this, m_21212_());
		m_5810_();
	}

	/** A weapon taken into or out of a hand adds or removes what it gives the holder's attributes (armour does so when it is put on). */
	private void handleHandItemChanges() {
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND }) {
			ItemStack last = lastHandItems[slot.m_20749_()];
			ItemStack now = m_6844_(slot);
			if (now == last)
				continue;
			last.m_41638_(slot).forEach((attribute, modifier) -> {
				AttributeInstance instance = m_21051_(attribute);
				if (instance != null)
					instance.m_22130_(modifier);
			});
			now.m_41638_(slot).forEach((attribute, modifier) -> {
				AttributeInstance instance = m_21051_(attribute);
				if (instance != null && !instance.m_22109_(modifier))
					instance.m_22118_(modifier);
			});
			lastHandItems[slot.m_20749_()] = now;
		}
	}

	/** Each tick of use: Forge's onUsingTick, and when the use time runs out the item finishes being used. */
	private void updatingUsingItem() {
		if (!m_6117_())
			return;
		if (m_21120_(usedHand) != useItem) {
			m_5810_();
			return;
		}
		useItem.m_41720_().onUsingTick(useItem, this, useItemRemaining);
		if (m_6117_() && --useItemRemaining == 0 && !f_19853_.m_5776_()) {
			ItemStack result = useItem.m_41671_(f_19853_, this);
			if (result != useItem)
				m_21008_(usedHand, result);
			m_5810_();
		}
	}

	/** Holding up a shield for at least five ticks. */
	public boolean m_21254_() {
		return m_6117_() && useItem.m_41780_() == UseAnim.BLOCK && useItem.m_41779_() - useItemRemaining >= 5;
	}

	/** Whether a raised shield faces where the damage comes from. */
	private boolean isDamageSourceBlocked(DamageSource source) {
		if (source.m_19376_() || !m_21254_())
			return false;
		Vec3 from = source.m_7270_();
		if (from == null)
			return false;
		double yaw = Math.toRadians(m_146908_());
		double lookX = -Math.sin(yaw), lookZ = Math.cos(yaw);
		double dx = from.f_82479_ - m_20185_(), dz = from.f_82481_ - m_20189_();
		return dx * lookX + dz * lookZ > 0.0D;
	}

	protected void m_7909_(float damage) {
	}

	protected void m_6728_(LivingEntity attacker) {
		attacker.m_6731_(this);
	}

	protected void m_6731_(LivingEntity shieldHolder) {
		m_147240_(0.5D, shieldHolder.m_20185_() - m_20185_(), shieldHolder.m_20189_() - m_20189_());
	}

	// Effects

	public boolean m_7292_(MobEffectInstance instance) {
		MobEffectInstance current = activeEffects.get(instance.m_19544_());
		if (current == null) {
			activeEffects.put(instance.m_19544_(), instance);
			instance.m_19544_().m_6385_(this, instance.m_19564_());
			return true;
		}
		if (current.m_19558_(instance)) {
			current.m_19544_().m_6386_(this, current.m_19564_());
			current.m_19544_().m_6385_(this, current.m_19564_());
			return true;
		}
		return false;
	}

	public boolean addEffect(MobEffectInstance instance) {
		return m_7292_(instance);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public boolean hasEffect(MobEffect effect) {
		return m_21023_(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		effect.m_6386_(this, removed.m_19564_());
		return true;
	}

	private void tickEffects() {
		for (MobEffectInstance instance : List.copyOf(activeEffects.values()))
			if (!instance.m_19552_(this) && !f_19853_.m_5776_())
				m_21195_(instance.m_19544_());
	}

	// Hurt, knockback and death

	public LivingEntity m_142581_() {
		return lastHurtByMob;
	}

	/** Swings the arm of the hand (the swing lasts six ticks; a new one starts over a swing half done). */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		if (!swinging || swingTime >= 3 || swingTime < 0) {
			swingTime = -1;
			swinging = true;
			swingingArm = hand;
		}
	}

	private void updateSwingTime() {
		if (swinging) {
			if (++swingTime >= 6) {
				swingTime = 0;
				swinging = false;
			}
		} else {
			swingTime = 0;
		}
	}

	/** The arrows stuck in it. */
	public int m_21234_() {
		return arrowCount;
	}

	public void m_21317_(int count) {
		arrowCount = count;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = f_19797_;
	}

	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public void m_21335_(Entity entity) {
		lastHurtMob = entity instanceof LivingEntity living ? living : null;
	}

	/** Whether it may attack the target: no players on peaceful, nothing invulnerable, spectating or dead. */
	public boolean m_6779_(LivingEntity target) {
		if (target instanceof Player && f_19853_.m_46791_() == Difficulty.PEACEFUL)
			return false;
		return !target.m_20147_() && !target.m_5833_() && target.m_6084_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!ForgeHooks.onLivingAttack(this, source, amount))
			return false;
		if (m_6673_(source) || f_19853_.m_5776_() || m_21224_())
			return false;
		if (source.m_19384_() && m_21023_(MobEffects.f_19607_))
			return false;
		boolean blocked = false;
		if (amount > 0.0F && isDamageSourceBlocked(source)) {
			m_7909_(amount);
			amount = 0.0F;
			if (!source.m_19360_() && source.m_7640_() instanceof LivingEntity attacker)
				m_6728_(attacker);
			blocked = true;
		}
		boolean fresh = true;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
			lastHurt = amount;
			fresh = false;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			actuallyHurt(source, amount);
			f_20917_ = 10;
			f_20916_ = f_20917_;
		}
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living)
			m_6703_(living);
		if (attacker instanceof Player)
			lastHurtByPlayerTime = 100;
		if (fresh) {
			f_19853_.m_7605_(this, (byte) (blocked ? 29 : 2));
			if (!blocked || amount > 0.0F)
				f_19812_ = true;
			if (attacker != null) {
				double dx = attacker.m_20185_() - m_20185_();
				double dz = attacker.m_20189_() - m_20189_();
				while (dx * dx + dz * dz < 1.0E-4D) {
					dx = (Math.random() - Math.random()) * 0.01D;
					dz = (Math.random() - Math.random()) * 0.01D;
				}
				m_147240_(0.4D, dx, dz);
			}
		}
		if (m_21224_()) {
			SoundEvent sound = m_5592_();
			if (fresh && sound != null)
				m_5496_(sound, 1.0F, m_6100_());
			m_6667_(source);
		} else if (fresh) {
			m_6677_(source);
		}
		return !blocked || amount > 0.0F;
	}

	/**
	 * Forge's hurt event, then armour and toughness (unless the source bypasses armour), then resistance (a fifth less for each
	 * level), then the absorption hearts take what they can, then the health goes down.
	 */
	protected void actuallyHurt(DamageSource source, float amount) {
		if (m_6673_(source))
			return;
		amount = ForgeHooks.onLivingHurt(this, source, amount);
		if (amount <= 0)
			return;
		if (!source.m_19376_())
			amount = CombatRules.m_19272_(amount, (float) m_21230_(), (float) m_21133_(Attributes.f_22285_));
		if (m_21023_(MobEffects.f_19606_) && source != DamageSource.f_19317_) {
			int reduction = (m_21124_(MobEffects.f_19606_).m_19564_() + 1) * 5;
			amount = Math.max(amount * (25 - reduction) / 25.0F, 0.0F);
		}
		float afterAbsorption = Math.max(amount - absorptionAmount, 0.0F);
		m_7911_(absorptionAmount - (amount - afterAbsorption));
		amount = afterAbsorption;
		if (amount != 0.0F)
			m_21153_(m_21223_() - amount);
	}

	public float m_6103_() {
		return absorptionAmount;
	}

	public void m_7911_(float amount) {
		absorptionAmount = Math.max(amount, 0.0F);
	}

	/** Heals by the amount, if still alive. */
	public void m_5634_(float amount) {
		float health = m_21223_();
		if (health > 0.0F)
			m_21153_(health + amount);
	}

	protected void m_6677_(DamageSource source) {
		SoundEvent sound = m_7975_(source);
		if (sound != null)
			m_5496_(sound, 1.0F, m_6100_());
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	public float m_6100_() {
		return (f_19796_.nextFloat() - f_19796_.nextFloat()) * 0.2F + 1.0F;
	}

	/** Pushed away from the direction (x, z), less by its knockback resistance; Forge's event may change or cancel it. */
	public void m_147240_(double strength, double x, double z) {
		LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(this, (float) strength, x, z);
		if (event.isCanceled())
			return;
		strength = event.getStrength() * (1.0D - m_21133_(Attributes.f_22278_));
		if (strength <= 0.0D)
			return;
		f_19812_ = true;
		Vec3 motion = m_20184_();
		Vec3 push = new Vec3(event.getRatioX(), 0.0D, event.getRatioZ()).m_82541_().m_82490_(strength);
		m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
	}

	@Override
	public void m_6074_() {
		m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
	}

	/** The server's event bytes as the client copy shows them: 2 a hurt, 3 a death, 29 a blocked hit, 30 a disabled shield. */
	@Override
	public void m_7822_(byte id) {
		switch (id) {
		case 2 -> {
			f_20917_ = 10;
			f_20916_ = f_20917_;
			m_6677_(DamageSource.f_19318_);
		}
		case 3 -> {
			SoundEvent sound = m_5592_();
			if (sound != null)
				m_5496_(sound, 1.0F, m_6100_());
			if (!(this instanceof Player)) {
				m_21153_(0.0F);
				m_6667_(DamageSource.f_19318_);
			}
		}
		case 29 -> m_5496_(SoundEvents.f_12346_, 1.0F, 0.8F + f_19853_.f_46441_.nextFloat() * 0.4F);
		case 30 -> m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + f_19853_.f_46441_.nextFloat() * 0.4F);
		default -> super.m_7822_(id);
		}
	}

	/** Dies: Forge's death event may stop it; otherwise the loot and equipment drop on the server. */
	public void m_6667_(DamageSource source) {
		if (ForgeHooks.onLivingDeath(this, source))
			return;
		if (m_146910_() || f_20890_)
			return;
		LivingEntity killer = m_142581_();
		if (killer != null && f_19853_ instanceof ServerLevel)
			killer.m_5993_(this, 0, source);
		f_20890_ = true;
		if (f_19853_ instanceof ServerLevel)
			m_7472_(source, 0, lastHurtByPlayerTime > 0);
		f_19853_.m_7605_(this, (byte) 3);
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ == 20 && !f_19853_.m_5776_() && !(this instanceof Player)) {
			f_19853_.m_7605_(this, (byte) 60);
			m_142687_(RemovalReason.KILLED);
		}
	}

	// Ticking

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (f_20916_ > 0)
			--f_20916_;
		if (f_19802_ > 0)
			--f_19802_;
		if (m_21224_())
			m_6153_();
		if (lastHurtByPlayerTime > 0)
			--lastHurtByPlayerTime;
		if (lastHurtMob != null && !lastHurtMob.m_6084_())
			lastHurtMob = null;
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100))
			lastHurtByMob = null;
		tickEffects();
	}

	@Override
	public void m_8119_() {
		if (ForgeHooks.onLivingUpdate(this))
			return;
		super.m_8119_();
		updatingUsingItem();
		updateSwingTime();
		if (!f_19853_.m_5776_())
			handleHandItemChanges();
		if (!m_146910_())
			m_8107_();
		float moved = (float) Math.min(Math.sqrt(Math.pow(m_20185_() - f_19854_, 2) + Math.pow(m_20189_() - f_19856_, 2)) * 4.0F, 1.0F);
		f_20924_ += (moved - f_20924_) * 0.4F;
	}

	/** The server's thinking (a mob's goals) while alive, then the motion carries the entity. */
	public void m_8107_() {
		if (!m_21224_() && !f_19853_.m_5776_())
			m_6140_();
		travel();
	}

	protected void m_6140_() {
	}

	/** Moves by the motion; gravity (unless it has none) pulls it down while in the air, and it slows, much more on the ground. */
	private void travel() {
		Vec3 motion = m_20184_();
		if (Math.abs(motion.f_82479_) < 0.003D && Math.abs(motion.f_82480_) < 0.003D && Math.abs(motion.f_82481_) < 0.003D && m_20096_())
			return;
		m_6478_(MoverType.SELF, motion);
		motion = m_20184_();
		double y = m_20096_() || m_20068_() ? motion.f_82480_ : (motion.f_82480_ - 0.08D) * 0.98D;
		double friction = m_20096_() ? 0.546D : 0.91D;
		m_20334_(motion.f_82479_ * friction, y, motion.f_82481_ * friction);
	}

	/** Whether nothing but air lies on the straight line from its eyes to the other's eyes. */
	public boolean m_142582_(Entity other) {
		if (other.f_19853_ != f_19853_)
			return false;
		Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
		Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
		double distance = Math.sqrt(from.m_82557_(to));
		if (distance > 128.0D)
			return false;
		int steps = (int) Math.ceil(distance * 4);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			if (!f_19853_.m_8055_(new BlockPos(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
					from.f_82481_ + (to.f_82481_ - from.f_82481_) * t)).m_60795_())
				return false;
		}
		return true;
	}
}
