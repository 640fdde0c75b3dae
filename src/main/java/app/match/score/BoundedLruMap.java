/*
 * Caps a LinkedHashMap at maxEntries. With access order off, reads never refresh an entry, so
 * eviction follows insertion order alone.
 */
package app.match.score;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 有界 Map：当条目数超出 maxEntries 时自动移除最早插入的条目。
 * 基于 LinkedHashMap 的插入顺序实现。
 */
public class BoundedLruMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxEntries;

    public BoundedLruMap(int maxEntries) {
        super(maxEntries + 1, 1.0f, false);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }
}
