/*
 * Provides the snapshot of the ThreadLocalHolder that ThreadLocalRegistry holds for the calling
 * thread.
 */
package unnamed;

public final class RuntimeStateSupplier implements ValueProvider3 {
    @Override // unnamed.ValueProvider3
    public final Object provide() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.threadLocal.get()).snapshot();
    }
}
