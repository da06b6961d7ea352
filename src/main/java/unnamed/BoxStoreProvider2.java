/*
 * Creates a new CurriculumItemsRepository on every get call, backed by the BoxStore that the
 * context holder has at that time.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class BoxStoreProvider2 implements InjectedProvider {
    public final ContextHolder contextHolder;

    public BoxStoreProvider2(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // The store is read on each call, so a store set on the holder after construction is still
        // used.
        BoxStore boxStore = (BoxStore) this.contextHolder.boxStore;
        return new CurriculumItemsRepository(boxStore);
    }
}
