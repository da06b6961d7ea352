package unnamed;

/**
 * Cache callback whose matching never succeeds. Clearing is passed on to the given entry.
 */
public final class NoOpCacheCallback implements CacheCallback {
    public static final NoOpCacheCallback INSTANCE = new NoOpCacheCallback();

    @Override
    public final void clearAll(CacheCallback.CacheEntry cacheEntry) {
        cacheEntry.clear();
    }

    @Override
    public final boolean matches(Object obj, Object obj2) {
        // Returns false for every pair, so no two objects are ever treated as matching.
        return false;
    }
}
