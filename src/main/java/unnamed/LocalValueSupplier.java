/*
 * Each get call returns newValue() from the ThreadLocalHolder that ThreadLocalRegistry.CURRENT
 * currently holds.
 */
package unnamed;

public final class LocalValueSupplier implements ValueProvider3 {
    @Override
    public final Object get() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.CURRENT.get()).newValue();
    }
}
