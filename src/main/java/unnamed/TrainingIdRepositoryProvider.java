package unnamed;

import io.objectbox.BoxStore;

public final class TrainingIdRepositoryProvider implements InjectedProvider {
    public final ContextHolder source;

    public TrainingIdRepositoryProvider(ContextHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // instance is cast to BoxStore; any other type throws ClassCastException here.
        BoxStore store = (BoxStore) this.source.instance;
        return new TrainingIdRepository(store);
    }
}
