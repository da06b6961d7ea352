package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * LRU cache bounded by the summed size of its entries, not their count. A cachedSize of -1 marks
 * the total as stale.
 */
public class SizeBoundedCache<K, V> {

    public final long maxSize;
    public final LinkedHashMap<K, V> map; // Backed by a LinkedHashMap for LRU
    public long cachedSize;

    public SizeBoundedCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // accessOrder = true keeps the least recently used entry first
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Throws NullPointerException unless overridden, and trimToSize calls it after every eviction.
     */
    public void entryRemoved(K key, V oldValue, V newValue) {
        // Subclasses implement this
        throw null;
    }

    /**
     * Recomputes the total by summing every entry only when the cache was marked stale with -1.
     */
    public final long size() {
        if (cachedSize == -1) {
            long sum = 0;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                sum += safeSizeOf(entry.getKey(), entry.getValue());
            }
            cachedSize = sum;
        }
        return cachedSize;
    }

    /**
     * Keys must be ValueCache.CacheKey and values SizeLimitedCacheEviction.Entry. A failed cast or
     * a negative size resets cachedSize to -1 and rethrows.
     */
    public final long safeSizeOf(K key, V value) {
        try {
            ValueCache.CacheKey cacheKey = (ValueCache.CacheKey) key;
            long result = ((SizeLimitedCacheEviction.Entry) value).size;
            if (result < 0) {
                throw new IllegalStateException("sizeOf(" + key + ", " + value + ") returned a negative value: " + result);
            }
            return result;
        } catch (Exception e) {
            cachedSize = -1; // Invalidate cache on error
            throw e;
        }
    }

    public final void trimToSize(long size) {
        while (true) {
            long currentSize = size();
            if (currentSize <= size) {
                break;
            }
            if (map.isEmpty()) {
                // An empty map with a nonzero total means the entry sizes were reported
                // inconsistently.
                if (currentSize != 0) {
                    throw new IllegalStateException("sizeOf() is returning inconsistent values");
                }
                break; // Map is empty but size is 0, safe to exit
            }

            // Get the LRU entry (first entry in access order)
            Map.Entry<K, V> toEvict = CollectionsKt.first(map.entrySet());
            K key = toEvict.getKey();
            V value = toEvict.getValue();

            // Remove from map and update size
            map.remove(key);
            // The map no longer holds the entry, but the cached total still counts it. For
            // example, a total of 10 with an evicted size of 3 leaves 7.
            cachedSize = size() - safeSizeOf(key, value);

            // Notify subclass
            entryRemoved(key, value, null);
        }
    }
}
