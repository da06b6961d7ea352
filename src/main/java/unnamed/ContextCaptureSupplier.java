/*
 * Returns the value of the current thread's ContextCaptureValue, read from ContextCaptureHolder's
 * thread-local.
 */
package unnamed;

public final class ContextCaptureSupplier implements ValueProvider3 {
    @Override
    public final Object getValue() {
        return ((ContextCaptureValue) ContextCaptureHolder.threadLocal.get()).getValue();
    }
}
