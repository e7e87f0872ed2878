// Stand-in for Minecraft's ListTag: a list of NBT values of one type.
package net.minecraft.nbt;

import java.util.List;

public class ListTag implements Tag {
	final byte elementType;
	private final List<Object> values;

	ListTag(byte elementType, List<Object> values) {
		this.elementType = elementType;
		this.values = values;
	}

	/** The values, for NbtIo to write. */
	List<Object> values() {
		return values;
	}

	public int size() {
		return values.size();
	}

	/**
	 * A negative index throws in these getters, where the game's list gives the default value.
	 */
	public CompoundTag m_128728_(int index) {
		return index < values.size() && values.get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public int m_128763_(int index) {
		return index < values.size() && values.get(index) instanceof Integer value ? value : 0;
	}

	public double m_128772_(int index) {
		return index < values.size() && values.get(index) instanceof Double value ? value : 0.0D;
	}

	public float m_128775_(int index) {
		return index < values.size() && values.get(index) instanceof Float value ? value : 0.0F;
	}
}
