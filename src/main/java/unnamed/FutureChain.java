/*
 * Wraps a CameraSession and forwards get, cancel, listener and status calls to it, so a
 * FutureChain answers exactly as the session it holds. Instances come from wrap, which reuses an
 * existing FutureChain, or from the no-argument constructor. That constructor builds the session
 * through CallbackHost.create and keeps the completer handed to its attacher.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureChain<V> implements CameraSession<V> {
    public final CameraSession<V> future;
    /**
     * Set only by the no-argument constructor's attacher; it stays null for chains built around an
     * existing session.
     */
    public CallbackHost.CallbackCompleter<V> completer;

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public V get(final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(n, timeUnit);
    }

    public FutureChain(final CameraSession<V> future) {
        // rejects null
        future.getClass();
        this.future = future;
    }

    public FutureChain() {
        this.future = CallbackHost.create(new CallbackHost.CompleterAttacher<V>() {
            @Override
            public final Object attach(final CallbackHost.CallbackCompleter<V> completer) {
                FutureChain<V> chain = FutureChain.this;
                // The attacher may run once per chain; a second call finds completer already set
                // and fails this state check.
                Checks.checkState("The result can only set once!", chain.completer == null);
                chain.completer = completer;
                // The returned tag includes this chain's toString text.
                return "FutureChain[" + chain + "]";
            }
        });
    }

    public static <V> FutureChain<V> wrap(final CameraSession<V> cameraSession) {
        FutureChain<V> futureChain;
        // Returning the same object avoids nesting one FutureChain inside another: wrap(c) on a
        // FutureChain c gives c back.
        if (cameraSession instanceof FutureChain) {
            futureChain = (FutureChain<V>) cameraSession;
        }
        else {
            futureChain = new FutureChain<V>(cameraSession);
        }
        return futureChain;
    }

    @Override
    public boolean cancel(final boolean b) {
        return this.future.cancel(b);
    }

    @Override
    public final void addListener(final Runnable runnable, final Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }
}
