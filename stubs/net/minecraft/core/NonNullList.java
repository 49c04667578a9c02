// Stand-in for NonNullList: clear() refills a sized list with its default.
package net.minecraft.core;

import java.util.*;

/**
 * Accepts null and resizing; the game's list rejects both.
 */
public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;
    private NonNullList(int size, E defaultValue) { super(Collections.nCopies(size, defaultValue)); this.defaultValue = defaultValue; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(0, null); }
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(size, defaultValue); }
    @Override public void clear() { if (defaultValue == null) super.clear(); else Collections.fill(this, defaultValue); }
}
