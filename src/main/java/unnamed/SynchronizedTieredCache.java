/*
 * Two-tier value cache in which every operation holds one lock. Reads try the primary store, then
 * the secondary, and drop an entry from both when its image is no longer valid. Writes, trims and
 * size touch only the primary store, while clear empties both.
 */
package unnamed;

import kotlin.Unit;

public final class SynchronizedTieredCache implements ValueCache {

    public final CacheEvictionPolicy primaryCache;
    public final CacheStore secondaryCache;
    public final Object lock = new Object();

    public SynchronizedTieredCache(CacheEvictionPolicy primaryCache, CacheStore secondaryCache) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }

    @Override
    public long size() {
        synchronized (lock) {
            return this.primaryCache.size();
        }
    }

    @Override
    public CacheValue get(CacheKey key) {
        synchronized (lock) {
            CacheValue cached = this.primaryCache.get(key);
            if (cached == null) {
                cached = this.secondaryCache.lookup(key);
            }
            // An invalid image is removed from both tiers and returned as a miss; the inner
            // synchronized block re-enters the monitor already held, so it adds no extra blocking.
            if ((cached != null) && !cached.image.isValid()) {
                synchronized (lock) {
                    this.primaryCache.remove(key);
                    this.secondaryCache.remove(key);
                }
                cached = null;
            }
            return cached;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            this.primaryCache.clear();
            this.secondaryCache.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void trim(long evictionBytes) {
        synchronized (lock) {
            this.primaryCache.trim(evictionBytes);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void put(CacheKey key, CacheValue value) {
        long imageSize;
        synchronized (lock) {
            imageSize = value.image.size();
            // A negative size throws before anything is stored, so the cache stays as it was.
            if (imageSize < 0) {
                throw new IllegalStateException(
                        ("Image size must be non-negative: " + imageSize)
                                .toString());
            }
            this.primaryCache.put(key, value.image, value.extras, imageSize);
            Unit unit = Unit.INSTANCE;
        }
    }
}
