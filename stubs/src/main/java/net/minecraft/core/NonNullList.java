// Stand-in for Minecraft's NonNullList: a list that refuses null elements.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Removing an element throws UnsupportedOperationException here, unlike the game's list, which
 * removes it.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;

	protected NonNullList(List<E> list) {
		this.list = list;
	}

	public static <E> NonNullList<E> m_122779_() {
		return new NonNullList<>(new ArrayList<>());
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E set(int index, E element) {
		return list.set(index, Objects.requireNonNull(element));
	}

	@Override
	public void add(int index, E element) {
		list.add(index, Objects.requireNonNull(element));
	}

	@Override
	public int size() {
		return list.size();
	}
}
