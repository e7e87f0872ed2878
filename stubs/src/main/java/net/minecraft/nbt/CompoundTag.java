// Stand-in for Minecraft's CompoundTag: named values kept in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String text ? text : "";
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	/** Kept as a byte, as the game does. */
	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Number n && n.byteValue() != 0;
	}

	/** The tag (a compound or list) under the key, or null. */
	public Tag m_128423_(String key) {
		return values.get(key) instanceof Tag tag ? tag : null;
	}

	public Tag m_128365_(String key, Tag value) {
		values.put(key, value);
		return value;
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	/** The compound under the key, or an empty one. */
	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	/** The list under the key if its elements are of the type (a tag type id), else an empty list. */
	public ListTag m_128437_(String key, int type) {
		return values.get(key) instanceof ListTag list && (list.size() == 0 || list.elementType == type) ? list : new ListTag((byte) 0, List.of());
	}

	/** Puts a value read from NBT data (a number, string, array, list or compound). */
	void put(String key, Object value) {
		values.put(key, value);
	}

	/** The values by key, for NbtIo to write. */
	Map<String, Object> entries() {
		return values;
	}

}
