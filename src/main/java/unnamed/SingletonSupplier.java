/*
 * Singleton Provider3 whose get returns the value of a LazyProvider.Cache built around a
 * DeferredProxy, cast to ViewModelState.
 */
package unnamed;

public final class SingletonSupplier implements Provider3 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final LazyProvider.Cache supplier;

    public SingletonSupplier() {
        DeferredProxy proxy = new DeferredProxy();
        supplier = new LazyProvider.Cache<>(proxy);
    }

    @Override
    public final Object get() {
        return (ViewModelState) supplier.value;
    }
}
