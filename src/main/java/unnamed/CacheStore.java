/*
 * Storage contract for a value cache: look up, store with a map and a long, remove, or clear
 * entries.
 */
package unnamed;

import java.util.Map;

public interface CacheStore {
    void clear();

    boolean remove(ValueCache.CacheKey cacheKey);

    ValueCache.CacheValue lookup(ValueCache.CacheKey cacheKey);

    void store(ValueCache.CacheKey cacheKey, DrawableResult2 drawableResult2, Map<String, ? extends Object> map, long j);
}
