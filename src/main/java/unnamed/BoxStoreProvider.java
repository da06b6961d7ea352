/*
 * Supplies a new CheckInsConfigurationRepository on each get() call, built around the BoxStore
 * held in the given ContextHolder's instance field.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class BoxStoreProvider implements InjectedProvider {
    public final ContextHolder provider;

    public BoxStoreProvider(ContextHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        BoxStore store = (BoxStore) provider.instance;
        return new CheckInsConfigurationRepository(store);
    }
}
