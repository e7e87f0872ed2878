// Stand-in for Minecraft's Entity: type, level, id, position, rotation, motion, box, synched data, removal and a command
// source of its own. Motion moves the entity straight; with no terrain in the stand-in, an entity stands at the height it
// was put at and comes back down to it (or onto a block) after a leap, and blocks in its way stop it.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements CommandSource, ICapabilityProvider {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	/** The level it is in, also read under its mapped name: the two are set together. */
	public Level f_19853_;
	public Level level;
	protected final Random f_19796_ = new Random();
	public int f_19797_;
	public int f_19802_;
	protected final SynchedEntityData f_19804_;
	public boolean f_19812_;
	public float f_19793_;
	public float f_19859_;
	public float f_19860_;
	public boolean f_19861_ = true;
	public boolean f_19862_;
	public double f_19854_;
	public double f_19855_;
	public double f_19856_;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	/** The height the entity stands at where no block holds it up. */
	private double floorY;
	private float yRot;
	private float xRot;
	private UUID uuid = UUID.randomUUID();
	private boolean invulnerable;
	private boolean silent;
	private boolean noGravity;
	private int remainingFireTicks = -1;
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	/** Forge's capabilities, attached by AttachCapabilitiesEvent as the entity is made; none are given out once it is removed. */
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
		AttachCapabilitiesEvent<Entity> attach = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(attach);
		this.capabilities = attach.getCapabilities();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public abstract Packet<?> m_5654_();

	public EntityType<?> m_6095_() {
		return type;
	}

	public int m_142049_() {
		return id;
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public UUID m_142081_() {
		return m_20148_();
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public Level m_183503_() {
		return f_19853_;
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public Component m_7755_() {
		return new TextComponent(EntityType.m_20613_(type).m_135815_());
	}

	// Position, box and rotation

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	/** The height at the given fraction of the entity's height. */
	public double m_20227_(double scale) {
		return position.f_82480_ + m_20206_() * scale;
	}

	public double m_20208_(double scale) {
		return position.f_82479_ + m_20205_() * (2.0D * f_19796_.nextDouble() - 1.0D) * scale;
	}

	public double m_20187_() {
		return m_20227_(f_19796_.nextDouble());
	}

	public double m_20262_(double scale) {
		return position.f_82481_ + m_20205_() * (2.0D * f_19796_.nextDouble() - 1.0D) * scale;
	}

	public double m_20188_() {
		return position.f_82480_ + m_20192_();
	}

	public Vec3 m_20182_() {
		return position;
	}

	public BlockPos m_142538_() {
		return new BlockPos(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	public float m_20205_() {
		return type.m_20678_();
	}

	public float m_20206_() {
		return type.m_20679_();
	}

	public float m_20192_() {
		return m_20206_() * 0.85F;
	}

	public AABB m_142469_() {
		double half = m_20205_() / 2.0D;
		return new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half, position.f_82479_ + half, position.f_82480_ + m_20206_(),
				position.f_82481_ + half);
	}

	/** Puts the entity at the place; one put there while standing stands at that height from now on. */
	public void m_6034_(double x, double y, double z) {
		position = new Vec3(x, y, z);
		if (f_19861_)
			floorY = y;
	}

	public void m_20219_(Vec3 pos) {
		m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot) {
		m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot);
	}

	public void m_6027_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public Direction m_6350_() {
		return Direction.m_122364_(yRot);
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/** Where the entity looks, between last tick's rotation and this one's. */
	public final Vec3 m_20252_(float partialTicks) {
		return viewVector(Mth.m_14179_(partialTicks, f_19860_, xRot), Mth.m_14179_(partialTicks, f_19859_, yRot));
	}

	public final Vec3 m_20154_() {
		return viewVector(xRot, yRot);
	}

	private static Vec3 viewVector(float xRot, float yRot) {
		float pitch = xRot * ((float) Math.PI / 180F);
		float yaw = -yRot * ((float) Math.PI / 180F);
		float cosYaw = Mth.m_14089_(yaw), sinYaw = Mth.m_14031_(yaw);
		float cosPitch = Mth.m_14089_(pitch), sinPitch = Mth.m_14031_(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	/** Turns to look at the point from the anchor (feet or eyes). */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.m_90377_(this);
		double dx = target.f_82479_ - from.f_82479_;
		double dy = target.f_82480_ - from.f_82480_;
		double dz = target.f_82481_ - from.f_82481_;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		m_146926_(Mth.m_14177_((float) (-(Mth.m_14136_(dy, horizontal) * (180F / Math.PI)))));
		m_146922_(Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F));
		m_5616_(yRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	/** Turns the head; only living entities have one. */
	public void m_5616_(float yHeadRot) {
	}

	public float m_20270_(Entity entity) {
		return (float) Math.sqrt(m_20280_(entity));
	}

	public double m_20280_(Entity entity) {
		return position.m_82557_(entity.position);
	}

	public double m_20275_(double x, double y, double z) {
		return position.m_82557_(new Vec3(x, y, z));
	}

	public double distanceToSqr(double x, double y, double z) {
		return m_20275_(x, y, z);
	}

	public double m_20238_(Vec3 pos) {
		return position.m_82557_(pos);
	}

	// Motion

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public boolean m_20096_() {
		return f_19861_;
	}

	/**
	 * Moves by the vector. A non-air block at the feet or head of the new place stops the sideways part; falling stops on
	 * the top of a block or at the height the entity stands at.
	 */
	public void m_6478_(MoverType type, Vec3 move) {
		double x = position.f_82479_, y = position.f_82480_, z = position.f_82481_;
		double nx = x + move.f_82479_, nz = z + move.f_82481_;
		f_19862_ = false;
		if (move.f_82479_ != 0 || move.f_82481_ != 0) {
			if (solid(nx, y, nz) || solid(nx, y + Math.max(m_20206_() - 0.01D, 0), nz)) {
				if (getStepHeight() >= 1.0F && !solid(nx, y + 1, nz) && !solid(nx, y + 1 + Math.max(m_20206_() - 0.01D, 0), nz)) {
					y = Math.floor(y) + 1;
					floorY = Math.max(floorY, y);
				} else {
					f_19862_ = true;
					nx = x;
					nz = z;
					deltaMovement = new Vec3(0, deltaMovement.f_82480_, 0);
				}
			}
		}
		double ny = y + move.f_82480_;
		double ground = Math.max(floorY, groundBelow(nx, y, nz));
		if (move.f_82480_ <= 0 && ny <= ground) {
			ny = ground;
			f_19861_ = true;
			if (deltaMovement.f_82480_ < 0)
				deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
		} else if (move.f_82480_ != 0) {
			f_19861_ = false;
		}
		position = new Vec3(nx, ny, nz);
		if (f_19861_)
			floorY = ny;
	}

	private boolean solid(double x, double y, double z) {
		return !f_19853_.m_8055_(new BlockPos(x, y, z)).m_60795_();
	}

	/** The top of the highest block under the point, between it and the height the entity stands at. */
	private double groundBelow(double x, double y, double z) {
		for (int by = Mth.m_14107_(y); by >= Mth.m_14107_(floorY); by--)
			if (!f_19853_.m_8055_(new BlockPos(Mth.m_14107_(x), by, Mth.m_14107_(z))).m_60795_())
				return by + 1;
		return floorY;
	}

	// Ticking

	/** Done by the level before each tick: the last tick's place and rotation are kept, and the tick is counted. */
	public void m_146867_() {
		f_19854_ = position.f_82479_;
		f_19855_ = position.f_82480_;
		f_19856_ = position.f_82481_;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_8119_() {
		m_6075_();
	}

	/** The fire burns one point a second; a fire-immune entity puts it out four times as fast. */
	public void m_6075_() {
		if (remainingFireTicks > 0 && !f_19853_.m_5776_()) {
			if (m_5825_()) {
				remainingFireTicks = Math.max(0, remainingFireTicks - 4);
			} else {
				if (remainingFireTicks % 20 == 0)
					m_6469_(DamageSource.f_19309_, 1.0F);
				--remainingFireTicks;
			}
		}
	}

	public int m_6062_() {
		return 300;
	}

	public boolean m_6060_() {
		return !m_5825_() && remainingFireTicks > 0;
	}

	public boolean m_5825_() {
		return type.m_20672_();
	}

	/** Sets it on fire for at least that many seconds. */
	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_6051_() {
		return m_6060_() && !m_5833_();
	}

	public boolean m_5833_() {
		return false;
	}

	/** Whether projectiles and aim can hit it. */
	public boolean m_6087_() {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	public boolean m_6097_() {
		return true;
	}

	/** The stand-in's levels hold no fluids. */
	public boolean m_20069_() {
		return false;
	}

	public boolean m_20077_() {
		return false;
	}

	protected MovementEmission m_142319_() {
		return MovementEmission.ALL;
	}

	/** A step on a block; the stand-in's blocks carry no step sounds, and nothing walks on them step by step. */
	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	/** Fall damage; nothing falls far in the stand-in, which has no terrain. */
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	/** Forge's step height: how high a block the entity walks up onto. */
	public float getStepHeight() {
		return f_19793_;
	}

	public Vec3 m_7939_() {
		return new Vec3(0.0D, m_20192_(), m_20205_() * 0.4F);
	}

	// Sound, events, items

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	/** An event byte broadcast by the server for this entity; the base entity knows none. */
	public void m_7822_(byte id) {
	}

	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || f_19853_.m_5776_())
			return null;
		ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
		item.m_32060_();
		f_19853_.m_7967_(item);
		return item;
	}

	/** A player's box touched it. */
	public void m_6123_(Player player) {
	}

	/** The entity got the credit for killing another; a player's advancements hear of it. */
	public void m_5993_(Entity killed, int score, DamageSource source) {
	}

	// Teams: the stand-in has no scoreboard, so no entity is on a team.

	public Team m_5647_() {
		return null;
	}

	public boolean m_7307_(Entity other) {
		Team team = m_5647_();
		return team != null && team == other.m_5647_();
	}

	// Damage and removal

	/** Forge: the first attached provider that has the capability gives it. */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (capabilitiesValid)
			for (ICapabilityProvider provider : capabilities.values()) {
				LazyOptional<T> value = provider.getCapability(cap, side);
				if (value.isPresent())
					return value;
			}
		return LazyOptional.empty();
	}

	/** Forge: brings a removed entity back, with its capabilities. */
	public void revive() {
		removalReason = null;
		capabilitiesValid = true;
	}

	/** Saves the entity's own data, Forge's data and its saved capabilities. */
	public CompoundTag m_20240_(CompoundTag tag) {
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData);
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				caps.m_128365_(key.toString(), serializable.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	/** Loads what saveWithoutId saved. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void m_20258_(CompoundTag tag) {
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable serializable && caps.m_128423_(key.toString()) != null)
				serializable.deserializeNBT(caps.m_128423_(key.toString()));
		});
		m_7378_(tag);
	}

	/** Forge's data kept with the entity for mods. */
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean m_6673_(DamageSource source) {
		return removalReason != null || invulnerable && !source.m_19378_() && !(source.m_7639_() instanceof Player);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public final boolean hurt(DamageSource source, float amount) {
		return m_6469_(source, amount);
	}

	/** The server of its level; none on the client. */
	public MinecraftServer m_20194_() {
		return f_19853_.m_142572_();
	}

	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		capabilitiesValid = false;
	}

	public boolean m_146910_() {
		return removalReason != null;
	}

	public boolean m_6084_() {
		return !m_146910_();
	}

	protected int m_8088_() {
		return 0;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, position, new Vec2(xRot, yRot), f_19853_ instanceof ServerLevel s ? s : null, m_8088_(), m_7755_().getString(), m_7755_(),
				f_19853_.m_142572_(), this);
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
	}

	@Override
	public boolean m_6999_() {
		return false;
	}

	@Override
	public boolean m_7028_() {
		return false;
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}

	public enum MovementEmission {
		NONE, SOUNDS, EVENTS, ALL
	}
}
