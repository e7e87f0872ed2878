// Stand-in for Minecraft's SynchedEntityData: an entity's synched values by id; ids are given out per entity class,
// following on from the last id of the nearest superclass that has any.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<? extends Entity>, Integer> ENTITY_ID_POOL = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, DataItem<?>> itemsById = new HashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id;
		if (ENTITY_ID_POOL.containsKey(clazz)) {
			id = ENTITY_ID_POOL.get(clazz) + 1;
		} else {
			int last = 0;
			Class<?> c = clazz;
			while (c != Entity.class) {
				c = c.getSuperclass();
				if (ENTITY_ID_POOL.containsKey(c)) {
					last = ENTITY_ID_POOL.get(c) + 1;
					break;
				}
			}
			id = last;
		}
		if (id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		ENTITY_ID_POOL.put(clazz, id);
		return serializer.m_135021_(id);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		int id = key.m_135015_();
		if (id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		if (itemsById.containsKey(id))
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		itemsById.put(id, new DataItem<>(value));
	}

	@SuppressWarnings("unchecked")
	private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
		DataItem<T> item = (DataItem<T>) itemsById.get(key.m_135015_());
		if (item == null)
			throw new NullPointerException("Could not find data item " + key + " in " + entity.getClass().getName());
		return item;
	}

	public <T> T m_135370_(EntityDataAccessor<T> key) {
		return getItem(key).value;
	}

	/**
	 * This only stores the value; the game, on a changed value, also marks it dirty for sending
	 * and calls the entity's onSyncedDataUpdated.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		DataItem<T> item = getItem(key);
		item.value = value;
	}

	private static final class DataItem<T> {
		T value;

		DataItem(T value) {
			this.value = value;
		}
	}
}
