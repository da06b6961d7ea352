/*
 * Hands out a new TimezoneStore on every get(), each built over the BoxStore kept by the
 * BoxHolder2 given at construction.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class BoxStoreFactory implements Provider2 {

    public final BoxHolder2 boxStoreHolder;

    public BoxStoreFactory(BoxHolder2 boxStoreHolder) {
        this.boxStoreHolder = boxStoreHolder;
    }

    @Override
    public final Object get() {
        BoxStore boxStore = (BoxStore) boxStoreHolder.boxStore;
        return new TimezoneStore(boxStore);
    }
}
