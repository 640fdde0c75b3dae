/*
 * Wraps an Android LruCache keyed by integer position, with a switch that turns both get and put
 * into no-ops while clear still empties the cache; LruCache measures MAX_SIZE with sizeOf, which
 * is not overridden here, so each entry counts as one toward the limit.
 */
package cache;

import android.util.LruCache;

/**
 * 内存缓存
 */
public class MemoryCache<T> {

	/** 内存缓存的最大容量 **/
	private static final int MAX_SIZE = 1024 * 1024 * 2;
	/** 缓存队列 **/
	private LruCache<Integer, T> cache;

	private boolean enabled = true;

	public MemoryCache() {
		createCache();
	}

	private void createCache() {
		cache = new LruCache<Integer, T>(MAX_SIZE) {
			@Override
			protected void entryRemoved(boolean evicted, Integer key, T oldValue, T newValue) {
				super.entryRemoved(evicted, key, oldValue, newValue);
			}
		};
	}

	// 清空缓存
	public void clear() {
		cache.evictAll();
	}

	/**
	 * Returns null when the cache is disabled and also when the position is absent or was evicted,
	 * so callers cannot tell these cases apart.
	 */
	public T get(int position) {//lrucache简单实现
		if (!enabled) {
			return null;
		}
		return cache.get(position);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void put(int position, T value) {

		if (!enabled) {
			return;
		}

		cache.put(position, value);
	}

}
