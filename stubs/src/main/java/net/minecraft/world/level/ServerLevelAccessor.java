// Stand-in for Minecraft's ServerLevelAccessor: a server world being filled, as structure pieces and spawns see it.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel m_6018_();

	/** Adds the entity (with its passengers in the game; no entity carries any here). */
	default void m_47205_(Entity entity) {
		m_6018_().m_7967_(entity);
	}
}
