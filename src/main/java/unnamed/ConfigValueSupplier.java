/*
 * Returns the value held by the current thread's ThreadLocalHolder in ThreadLocalRegistry.
 */
package unnamed;

public final class ConfigValueSupplier implements ValueProvider3 {
    @Override
    public final Object get() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.threadLocal.get()).getValue();
    }
}
