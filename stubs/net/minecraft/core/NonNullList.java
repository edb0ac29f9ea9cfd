// Stand-in for Minecraft's NonNullList: a fixed-size list that refuses null and clears to its default.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(int size, E defaultValue) {
        this.list = new ArrayList<>(Collections.nCopies(size, defaultValue));
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        return new NonNullList<>(size, Objects.requireNonNull(defaultValue));
    }

    public E get(int index) {
        return list.get(index);
    }

    public E set(int index, E value) {
        return list.set(index, Objects.requireNonNull(value));
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        Collections.fill(list, defaultValue);
    }
}
