/*
 * Builds a new ObservationRepositoryImpl on every get() from the holder's value, which is cast to
 * a BoxStore; any other value type fails with ClassCastException.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class ObservationRepositoryProvider implements InjectedProvider {
    public final ContextHolder holder;

    public ObservationRepositoryProvider(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        BoxStore objectBox = (BoxStore) this.holder.value;
        return new ObservationRepositoryImpl(objectBox);
    }
}
