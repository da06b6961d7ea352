/*
 * Attaches a completer to a session future. Unless the future is already done, it also arms a
 * timer of timeoutMillis that fails the completer on expiry.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTimeoutFuture implements CallbackHost.CompleterAttacher {
    public final CameraSession future;
    public final RenderScope scheduler;
    public final long timeoutMillis;

    public ScheduledTimeoutFuture(CameraSession future, RenderScope scheduler, long timeoutMillis) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * The callback is registered before isDone is read, and a future that has already finished
     * gets no timer. The returned string names the wrapped future.
     */
    @Override
    public final Object attachCompleter(CallbackHost.CallbackCompleter callbackCompleter) {
        CameraSession cameraSession = this.future;
        FutureUtils.addCallbackAndCleanup(true, cameraSession, callbackCompleter, Executors2.callbackExecutor());
        boolean isDone = cameraSession.isDone();
        if (!isDone) {
            // Fails the completer once the timeout elapses; the scheduled task is dropped when the future finishes first.
            TimeoutCallable timeoutCallable = new TimeoutCallable(callbackCompleter, cameraSession, this.timeoutMillis);
            // The delay is counted in milliseconds. For example, 5000 fires five seconds after
            // attach if the session is still pending.
            ScheduledFuture<?> scheduledFuture = this.scheduler.schedule(timeoutCallable, this.timeoutMillis, TimeUnit.MILLISECONDS);
            cameraSession.addListener(new ScheduledCancelListener(scheduledFuture, 1), Executors2.callbackExecutor());
        }
        return "TimeoutFuture[" + cameraSession + "]";
    }
}
