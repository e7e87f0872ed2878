// Stand-in for Minecraft's EntityDataSerializer: the kind of value a synched entry holds; it makes the accessors for it.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	default EntityDataAccessor<T> m_135021_(int id) {
		return new EntityDataAccessor<>(id);
	}
}
