/*
 * Expiration check built on a provider's current scope and a cached resource. Both checks return
 * early when the scope is missing or not ready. Otherwise they ask CacheLookupUtils whether the
 * resource is cached within timeoutMs.
 */
package unnamed;

public final class SyncCondition implements ExpirationChecker {
    public final ViewStateGetter activeProvider;

    public final LongFilterPredicate resource;

    public final long timeoutMs;

    public SyncCondition(ViewStateGetter activeProvider, LongFilterPredicate resource, long j) {
        this.activeProvider = activeProvider;
        this.resource = resource;
        this.timeoutMs = j;
    }

    @Override
    public final boolean checkExpired(long j, ExpirationItem item) {
        DrawScope3 scope = (DrawScope3) this.activeProvider.invoke();
        if (scope == null) {
            // A missing scope counts as expired here, but checkRemovable treats it as not
            // removable.
            return true;
        }
        if (!scope.isReady()) {
            return false;
        }
        LongFilterPredicate resource = this.resource;
        if (!CacheLookupUtils.isItemCached(resource, this.timeoutMs)) {
            return false;
        }
        // The resource is evicted only after it is confirmed as cached, and a true result always
        // follows an eviction.
        resource.evict();
        return true;
    }

    @Override
    public final boolean checkRemovable(long j, ExpirationItem item) {
        DrawScope3 scope = (DrawScope3) this.activeProvider.invoke();
        if (scope == null) {
            return false;
        }
        if (!scope.isReady()) {
            return false;
        }
        LongFilterPredicate resource = this.resource;
        // touch runs before the cache lookup, whereas checkExpired evicts after its lookup.
        resource.touch();
        return CacheLookupUtils.isItemCached(resource, this.timeoutMs);
    }

    @Override
    public final void reset() {
        // reset clears the resource no matter what state the scope is in.
        this.resource.clear();
    }
}
