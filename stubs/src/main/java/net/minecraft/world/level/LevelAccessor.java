// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	LevelData m_6106_();

	boolean m_5776_();

	MinecraftServer m_142572_();

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter);
}
