// Stand-in for Minecraft's LevelAccessor: a world's entities, blocks, randomness and local difficulty.
package net.minecraft.world.level;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends BlockGetter {
	LevelData m_6106_();

	boolean m_5776_();

	MinecraftServer m_142572_();

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter);

	/**
	 * One method with m_6443_ in the game; here it just forwards, so overriding it leaves m_6443_
	 * unchanged.
	 */
	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		return m_6443_(type, area, filter);
	}

	Random m_5822_();

	DifficultyInstance m_6436_(BlockPos pos);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	Difficulty m_46791_();

	int m_6924_(Heightmap.Types type, int x, int z);
}
