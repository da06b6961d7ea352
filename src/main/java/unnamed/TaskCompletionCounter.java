/*
 * Counts the outcomes of taskCount tasks and completes completionSource once, when successes,
 * failures and cancellations add up to taskCount. Each callback updates its counter and checks for
 * completion under the shared lock. At completion a recorded failure wins over a cancellation, and
 * a cancellation wins over success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCompletionCounter<T> implements SuccessListener, ErrorCallback2, DisposableCallback {
    public int cancelCount;
    public final CompletionSource completionSource;
    /**
     * Holds only the most recent failure; earlier ones are replaced.
     */
    public Exception exception;
    public int failureCount;
    public final int taskCount;
    public final Object lock = new Object();
    public int successCount;
    public boolean cancelled;

    public TaskCompletionCounter(int i, CompletionSource completionSource) {
        this.taskCount = i;
        this.completionSource = completionSource;
    }

    /**
     * Callers must hold lock, as every callback here does. The equality check fires only when the
     * count reaches exactly taskCount, so with taskCount 0 no callback ever completes the source.
     * Example: taskCount 3 with one success, one failure and one cancel gives an
     * ExecutionException reading "1 out of 3 underlying tasks failed".
     */
    public final void checkCompletion() {
        if (this.successCount + this.failureCount + this.cancelCount == this.taskCount) {
            Exception exc = this.exception;
            if (exc != null) {
                this.completionSource.setException(new ExecutionException(this.failureCount + " out of " + this.taskCount + " underlying tasks failed", this.exception));
            } else if (this.cancelled) {
                this.completionSource.setCanceled();
            } else {
                this.completionSource.setResult(null);
            }
        }
    }

    @Override
    public final void onDispose() {
        synchronized (this.lock) {
            this.cancelCount++;
            // The flag makes the final result a cancellation unless some task failed.
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onError(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
