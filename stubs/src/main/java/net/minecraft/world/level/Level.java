// Stand-in for Minecraft's Level: a dimension holding entities, sharing the save's level data.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	private static final ResourceKey<?> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("the_end"));
	public final boolean f_46443_;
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
