/*
 * Converts between int[] and Integer[] one element at a time, each time into a new array of the
 * same length.
 */
package com.fenlelia.vip.baselib.utils;

/**
 * Boxing and unboxing of int arrays.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Integer[] toIntegerArray(int[] values) {
        Integer[] out = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[i];
        }
        return out;
    }

    /** A null element becomes 0. */
    public static int[] toIntArray(Integer[] values) {
        int[] out = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // Unboxing a null Integer would throw NullPointerException, so it becomes 0 instead;
            // for example {3, null} gives {3, 0}.
            out[i] = values[i] == null ? 0 : values[i];
        }
        return out;
    }
}
