package com.fenlelia.vip.baselib.utils;

import java.util.ArrayList;
import java.util.List;

/** Null- and range-safe list access. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The element at index, or null when the list is null or the index is out of range. */
    public static <T> T getOrNull(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getItem(List<T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T get(List<T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T getSafely(List<T> list, int index) {
        return getOrNull(list, index);
    }

    /** Consecutive pages of at most size elements each. */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null || size <= 0) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return pages;
    }
}
