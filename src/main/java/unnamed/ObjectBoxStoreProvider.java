/*
 * Provider that builds a new CompetencyRepository on every get call, over the BoxStore read from
 * the ContextHolder's instance field.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class ObjectBoxStoreProvider implements InjectedProvider {
    public final ContextHolder boxStoreProvider;

    public ObjectBoxStoreProvider(ContextHolder boxStoreProvider) {
        this.boxStoreProvider = boxStoreProvider;
    }

    @Override
    public final Object get() {
        BoxStore boxStore = (BoxStore) this.boxStoreProvider.instance;
        return new CompetencyRepository(boxStore);
    }
}
