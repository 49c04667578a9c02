package com.veltedex.util;

/** Indexed int-pack projection. See {@link IntReferenceHolder} for the per-slot view. */
public interface IIntArray {

    int get(int index);

    void set(int index, int value);

    int getCount();
}
