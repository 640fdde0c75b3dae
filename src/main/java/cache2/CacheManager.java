/*
 * Lazily created singleton that holds one CacheEntry per string key. getOrCreate makes an entry
 * the first time a key is seen, so recordTimestamp and reset act on an existing entry even for a
 * new ID.
 */
package cache2;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取显示缓存管理类
 */
public final class CacheManager {
    private static volatile CacheManager instance;
    /**
     * 按键存放的缓存条目
     */
    private volatile Map<String, CacheEntry> cache = new HashMap<>();

    private CacheManager() {
    }

    /**
     * The unlocked null test skips synchronization once the instance exists. createInstance
     * repeats the test under the class lock, so two racing first callers still build a single
     * instance.
     */
    public static CacheManager getInstance() {
        if (null == instance) {
            createInstance();
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so concurrent first calls for the same key share one entry
     * instead of overwriting each other.
     */
    private synchronized CacheEntry getOrCreate(String key) {
        if (!cache.containsKey(key)) {
            CacheEntry entry = new CacheEntry();
            cache.put(key, entry);
        }
        return cache.get(key);
    }

    private static synchronized void createInstance() {
        if (null == instance) {
            instance = new CacheManager();
        }
    }

    /**
     * 更新指定ID对应条目的时间戳，并返回该条目。
     */
    public CacheEntry recordTimestamp(String matchId, long timestamp) {
        CacheEntry entry = getOrCreate(matchId);
        entry.setTimestamp(timestamp);
        return entry;
    }

    /**
     * 重置指定ID对应的缓存条目。
     */
    public void reset(String matchId) {
        CacheEntry entry = getOrCreate(matchId);
        entry.clear();
    }
}
