/*
 * Resets a capture use case when a network request retries. It aborts the in-flight capture and
 * puts it back at the head of the queue. It then rebuilds the capture pipeline and session config
 * and resumes the queue. The queue stays paused from the start of onRetry until the new session
 * config and the reset notice are in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class RetryListener implements NetworkRequest3.RequestListener {
    public final CaptureUseCase owner;

    public RetryListener(CaptureUseCase captureUseCase) {
        this.owner = captureUseCase;
    }

    @Override
    public final void onRetry(
            NetworkRequest3 networkRequest3,
            NetworkRequest3.Failure failure) {
        final CaptureUseCase useCase = owner;
        // Without a bound camera, nothing is aborted or rebuilt.
        if (useCase.getBoundCamera() == null) {
            return;
        }
        final CaptureQueue queue = useCase.requestQueue;
        queue.getClass();
        TaskScheduler.checkThread();
        // Set before the abort and cleared only at the end, so the issueNextRequest call during
        // the abort runs while the queue is paused.
        queue.paused = true;
        final CaptureRun current = queue.currentRequest;
        if (current != null) {
            TaskScheduler.checkThread();
            // A request whose capture future is already done is left alone.
            if (!current.captureCompleter.future.isDone()) {
                CaptureFailure abortCause = new CaptureFailure("The request is aborted silently and retried.", null);
                TaskScheduler.checkThread();
                current.aborted = true;
                CancellableFuture pendingFuture = current.pendingFuture;
                Objects.requireNonNull(pendingFuture);
                // Cancelled with interruption; the callback then gets the abort error and the
                // completer is set to null.
                pendingFuture.cancel(true);
                current.callback.onError(abortCause);
                current.completer.set(null);
                CaptureQueue owningQueue = current.queue;
                PendingCapture request = current.request;
                TaskScheduler.checkThread();
                // addFirst places the aborted request ahead of every waiting request in its queue.
                owningQueue.requests.addFirst(request);
                owningQueue.issueNextRequest();
            }
        }
        useCase.clearPipeline(true);
        Object[] items = new Object[1];
        String cameraId = useCase.getCameraId();
        CaptureSettings settings = (CaptureSettings) useCase.currentConfig;
        OutputSpec outputSpec = useCase.attachedOutputSpec;
        // getClass throws NullPointerException if no output spec is attached.
        outputSpec.getClass();
        // The new pipeline is stored in useCase.pipeline, and its build result becomes the only
        // entry of the session config list.
        items[0] = (useCase.pipeline = useCase.createPipeline(cameraId, settings, outputSpec)).build();
        ArrayList list = new ArrayList<>(1);
        Object item = items[0];
        Objects.requireNonNull(item);
        list.add(item);
        useCase.updateSessionConfig(Collections.unmodifiableList(list));
        useCase.notifyReset();
        final CaptureQueue queueAfterReset = useCase.requestQueue;
        queueAfterReset.getClass();
        TaskScheduler.checkThread();
        // Unpaused only after notifyReset, then issueNextRequest runs on the rebuilt pipeline.
        queueAfterReset.paused = false;
        queueAfterReset.issueNextRequest();
    }
}
