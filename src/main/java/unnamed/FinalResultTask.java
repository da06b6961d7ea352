/*
 * Runs on the main thread to deliver a final capture result at most once per unfinished state. If
 * the state is not finished, it requires the image-captured future to be done, finishes the state,
 * and posts the callback to the capture executor.
 */
package unnamed;

public final class FinalResultTask implements Runnable {
    public final ParseException2 callback;
    public final DrawPlan owner;

    public FinalResultTask(DrawPlan owner, ParseException2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CaptureState captureState = this.owner.style;
        TaskScheduler.checkMainThread();
        if (!captureState.finished) {
            // Fails if the final result arrives before the image-captured future has completed.
            Preconditions2.checkState("onImageCaptured() must be called before onFinalResult()", captureState.captureFuture.future.isDone());
            captureState.finish();
            ParseException2 result = this.callback;
            TaskScheduler.checkMainThread();
            CaptureExecutor captureExecutor = captureState.executor;
            captureExecutor.getExecutor().execute(new FinalResultRunnable(captureExecutor, result));
        }
    }
}
