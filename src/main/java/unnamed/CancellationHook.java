/*
 * Publishes the completer it receives into the atomic reference given at construction. It then
 * returns the result of StringBuilderHelper.a given a new builder, the stored name and
 * "-cancellation".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellationHook implements CallbackHost.CompleterAttacher {
    public final AtomicReference cancelHandle;
    public final String name;

    public CancellationHook(AtomicReference atomicReference, String str) {
        this.cancelHandle = atomicReference;
        this.name = str;
    }

    @Override
    public final Object d(CallbackHost.CallbackCompleter callbackCompleter) {
        // Each call overwrites the reference, so only the latest completer stays reachable.
        this.cancelHandle.set(callbackCompleter);
        return StringBuilderHelper.a(new StringBuilder(), this.name, "-cancellation");
    }
}
