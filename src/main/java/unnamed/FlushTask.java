/*
 * Logs a pending screen, then schedules a follow-up on the host's worker. run passes the stored
 * request and delay to logScreen and clears the tracker's pendingScreen. It then runs the host's
 * thread and initialization checks and posts a ScreenViewRunnable with a null argument.
 */
package unnamed;

public final class FlushTask implements Runnable {
    public final ScreenInfo request;
    public final long delayMs;
    public final ScreenTracker owner;

    public FlushTask(ScreenTracker screenTracker, ScreenInfo screenInfo, long j) {
        this.request = screenInfo;
        this.delayMs = j;
        this.owner = screenTracker;
    }

    @Override
    public final void run() {
        final ScreenTracker tracker = owner;
        tracker.logScreen(request, false, delayMs);
        // Cleared only after logScreen returns, so pendingScreen is still set while logScreen
        // runs.
        tracker.pendingScreen = null;
        final AppMeasurementHost host = tracker.service.getHost();
        host.checkOnWorkerThread();
        host.checkInitialized();
        host.runOnWorker(new ScreenViewRunnable(host, null));
    }
}
