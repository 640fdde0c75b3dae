package cache2;

/**
 * One key's cache entry: the time it was last shown; 0 after a reset.
 */
public final class CacheEntry {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void clear() {
        timestamp = 0;
    }
}
