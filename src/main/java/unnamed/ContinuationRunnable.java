/*
 * Applies a continuation function to a LoadTask's input and settles a ContinuationCompleter with
 * the outcome. Anything the continuation throws is reported on the completer as an exception, or
 * as a cancellation. Otherwise the completer is attached to the returned task as its success,
 * failure and cancel listener on the direct executor, so the completer settles when that task
 * does.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationCompleter completer;
    public final LoadTask task;

    public ContinuationRunnable(ContinuationCompleter continuationCompleter, LoadTask loadTask) {
        this.completer = continuationCompleter;
        this.task = loadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContinuationCompleter continuationCompleter = this.completer;
        LoadTask loadTask;
        try {
            loadTask = continuationCompleter.continuation.apply(this.task.getInput());
        } catch (ContinuationException e) {
            if (e.getCause() instanceof Exception) {
                continuationCompleter.setException((Exception) e.getCause());
            } else {
                continuationCompleter.setException(e);
            }
            return;
        } catch (CancellationException e) {
            continuationCompleter.cancel();
            return;
        } catch (Exception e2) {
            continuationCompleter.setException(e2);
            return;
        }
        // A null result is turned into a failure so the completer is still settled.
        if (loadTask == null) {
            continuationCompleter.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        TaskExecutor taskExecutor = TaskExecutors.direct;
        loadTask.addOnSuccessListener(taskExecutor, continuationCompleter);
        loadTask.addOnFailureListener(taskExecutor, continuationCompleter);
        loadTask.addOnCanceledListener(taskExecutor, continuationCompleter);
    }
}
