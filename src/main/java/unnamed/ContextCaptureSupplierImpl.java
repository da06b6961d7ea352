/*
 * Returns the value of the current thread's ContextCaptureToken, read from
 * ContextCaptureRegistry's thread-local.
 */
package unnamed;

public final class ContextCaptureSupplierImpl implements ValueProvider3 {
    @Override
    public final Object getValue() {
        return ((ContextCaptureToken) ContextCaptureRegistry.threadLocal.get()).get();
    }
}
