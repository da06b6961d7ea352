/*
 * Each call casts SingletonSupplier.INSTANCE's value to ViewModelState and returns its
 * readValue().
 */
package unnamed;

public final class SessionContextSupplier implements ValueProvider3 {
    @Override
    public final Object getValue() {
        return ((ViewModelState) SingletonSupplier.INSTANCE.get()).readValue();
    }
}
