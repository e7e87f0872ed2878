// Stand-in for Minecraft's Level: a dimension holding entities, sharing the save's level data.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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

	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		entities.add(entity);
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(e -> type.isInstance(e) && !e.m_146910_() && area.m_82390_(e.m_20182_())).map(type::cast).filter(filter).toList();
	}

	public Player m_45930_(Entity from, double distance) {
		return m_6907_().stream().filter(p -> p.m_6084_() && p.m_20270_(from) <= distance).min(Comparator.comparingDouble(p -> p.m_20270_(from))).orElse(null);
	}

	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public Iterable<Entity> m_8583_() {
		return List.copyOf(entities);
	}

	public List<Player> m_6907_() {
		return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	/** Ticks every entity still in the level and drops those that were removed. */
	protected void tickEntities() {
		for (Entity entity : List.copyOf(entities))
			if (!entity.m_146910_())
				entity.m_8119_();
		entities.removeIf(Entity::m_146910_);
	}
}
