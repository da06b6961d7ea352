package unnamed;

import io.objectbox.BoxStore;

public final class BoxStoreProvider4 implements InjectedProvider {
    public final ContextHolder holder;

    public BoxStoreProvider4(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // holder.value must be a BoxStore. Each call wraps it in a new repository.
        BoxStore objectBox = (BoxStore) this.holder.value;
        return new ObservationRepositoryImpl(objectBox);
    }
}
