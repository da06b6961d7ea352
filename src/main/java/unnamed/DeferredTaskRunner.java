/*
 * Runs a deferred computation and reports its outcome to a callback: the returned value goes to
 * onSuccess, and an exception goes to onFailure.
 */
package unnamed;

public final class DeferredTaskRunner implements Runnable {
    public final DeferredTask task;
    public final CompletionCallback callback;

    public DeferredTaskRunner(DeferredTask task, CompletionCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CompletionCallback completionCallback = this.callback;
        DeferredTask deferredTask = this.task;
        try {
            completionCallback.onSuccess(deferredTask.compute());
        } catch (Exception e) {
            // An exception thrown by onSuccess itself is also caught here and reported as a
            // failure.
            completionCallback.onFailure(e);
        }
    }
}
