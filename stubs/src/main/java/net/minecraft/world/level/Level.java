// Stand-in for Minecraft's Level: a dimension holding entities and the blocks set in it, with its difficulty and time of
// day, sharing the save's level data.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	private static final ResourceKey<?> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("overworld"));
	public final boolean f_46443_;
	public final Random f_46441_ = new Random();
	/** The sounds played here, in order; nothing is heard. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final LevelData levelData;
	private final ResourceKey<Level> dimension;
	protected final List<Entity> entities = new ArrayList<>();
	/** The blocks that were set; every other place holds air (the stand-in generates no terrain). */
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private Difficulty difficulty = Difficulty.NORMAL;
	private long dayTime;

	protected Level(LevelData levelData, ResourceKey<Level> dimension, boolean isClientSide) {
		this.levelData = levelData;
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public GameRules m_46469_() {
		return levelData.m_5470_();
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public boolean isClientSide() {
		return m_5776_();
	}

	@Override
	public Random m_5822_() {
		return f_46441_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	public int m_141937_() {
		return -64;
	}

	/** Above the highest block set in the column (the stand-in has no fluids or leaves, so every kind of surface is that), else the bottom of the world. */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = m_141937_();
		for (BlockPos pos : blocks.keySet())
			if (pos.m_123341_() == x && pos.m_123343_() == z)
				top = Math.max(top, pos.m_123342_() + 1);
		return top;
	}

	/** Whether nothing is set above the place, so the sky lights it. */
	public boolean m_45527_(BlockPos pos) {
		return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
	}

	/** How much the sky's light is dimmed at this time of day: 0 at noon, 11 at night. */
	public int m_7445_() {
		double timeOfDay = dayTime / 24000.0D - 0.25D;
		timeOfDay -= Math.floor(timeOfDay);
		float angle = (float) (timeOfDay * 2.0D + (0.5D - Math.cos(timeOfDay * Math.PI) / 2.0D)) / 3.0F;
		double daylight = Math.min(Math.max(0.5D + 2.0D * Math.cos(angle * Math.PI * 2.0D), 0.0D), 1.0D);
		return (int) ((1.0D - daylight) * 11.0D);
	}

	/** The light at the place: the sky's, dimmed by the time of day, where the sky reaches; no block gives light here. */
	public int m_46803_(BlockPos pos) {
		return m_45527_(pos) ? 15 - m_7445_() : 0;
	}

	/** Sets the block; the flags (neighbour updates, client sync) have nothing to do here. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	/** Breaks the block into air; there are no loot tables, so nothing drops. */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
		if (m_8055_(pos).m_60795_())
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public Difficulty m_46791_() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	/** The local difficulty from the level's difficulty and time of day; no chunk has an inhabited time here. */
	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		float[] moonBrightnessPerPhase = { 1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F };
		return new DifficultyInstance(difficulty, dayTime, 0L, moonBrightnessPerPhase[(int) (dayTime / 24000L % 8L)]);
	}

	/** Particles are drawn by the client; a level records none. */
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		entity.level = this;
		entities.add(entity);
		return true;
	}

	/** The entities of the class whose boxes meet the area and that the filter accepts, in a list of the caller's own. */
	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		return new ArrayList<>(entities.stream().filter(e -> type.isInstance(e) && !e.m_146910_() && e.m_142469_().m_82381_(area)).map(type::cast).filter(filter).toList());
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
		return m_6443_(type, area, e -> !e.m_5833_());
	}

	/** Of the entities, the one nearest the point that the conditions let the source target. */
	public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
		T nearest = null;
		double best = -1.0D;
		for (T candidate : candidates)
			if (conditions.m_26885_(source, candidate)) {
				double distance = candidate.m_20275_(x, y, z);
				if (best == -1.0D || distance < best) {
					best = distance;
					nearest = candidate;
				}
			}
		return nearest;
	}

	public Entity m_6815_(int id) {
		return entities.stream().filter(e -> e.m_142049_() == id).findFirst().orElse(null);
	}

	/** Sends the entity's event byte to its watchers; a level of its own has none to send to. */
	public void m_7605_(Entity entity, byte event) {
	}

	public Player m_45930_(Entity from, double distance) {
		return m_6907_().stream().filter(p -> p.m_6084_() && p.m_20270_(from) <= distance).min(Comparator.comparingDouble(p -> p.m_20270_(from))).orElse(null);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, pos, sound, source, volume, pitch);
	}

	/** A sound heard only by this client; a server's level plays none. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			playedSounds.add(sound);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	/** Sets off an explosion of the radius at the place: entities are hurt, then blocks break as the interaction allows. */
	public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	public Iterable<Entity> m_8583_() {
		return List.copyOf(entities);
	}

	public List<Player> m_6907_() {
		return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	/** Ticks every entity still in the level (keeping its last place and counting its ticks first) and drops those that were removed. */
	protected void tickEntities() {
		dayTime++;
		for (Entity entity : List.copyOf(entities))
			if (!entity.m_146910_()) {
				entity.m_146867_();
				entity.f_19797_++;
				entity.m_8119_();
			}
		entities.removeIf(Entity::m_146910_);
	}
}
