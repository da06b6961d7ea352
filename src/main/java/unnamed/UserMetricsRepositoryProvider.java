/*
 * Provider whose get builds a new UserMetricsRepository on every call from the ContextHolder's
 * instance, which must be a BoxStore or the cast throws.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class UserMetricsRepositoryProvider implements InjectedProvider {
    public final ContextHolder provider;

    public UserMetricsRepositoryProvider(ContextHolder contextHolder) {
        this.provider = contextHolder;
    }

    @Override
    public final Object get() {
        BoxStore boxStore = (BoxStore) this.provider.instance;
        return new UserMetricsRepository(boxStore);
    }
}
