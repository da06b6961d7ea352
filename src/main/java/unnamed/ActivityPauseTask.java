/*
 * Handles an activity pause. It flushes and prepares the host, then logs the pause time. It
 * schedules a PauseRunnable on the owner's handler to run two seconds later, and releases the
 * dispatcher target when the host settings are enabled.
 */
package unnamed;

public final class ActivityPauseTask implements Runnable {
    public final long pausedAtMillis;
    public final ActivityHost host;

    public ActivityPauseTask(ActivityHost host, long pausedAtMillis) {
        this.pausedAtMillis = pausedAtMillis;
        this.host = host;
    }

    @Override
    public final void run() {
        ActivityHost host = this.host;
        host.flush();
        host.prepare();
        AnalyticsLogger logger = host.logger();
        long pausedAt = this.pausedAtMillis;

        Long pausedAtBoxed = pausedAt;
        logger.sink.log(pausedAtBoxed, "Activity paused, time");

        PauseTracker tracker = host.tracker;
        ActivityHost owner = tracker.host;
        owner.text.sink.getClass();

        long now = System.currentTimeMillis();
        // The runnable is kept in tracker.pending as well as posted, and carries both the current
        // wall-clock time and the original pause time.
        PauseRunnable pause = tracker.pending = new PauseRunnable(tracker, now, pausedAt);
        // Milliseconds, as postDelayed expects.
        long delay = 2000;
        owner.handler.postDelayed(pause, delay);

        ActivityHostConfig config = host.text;

        if (config.settings.isEnabled()) {
            host.dispatcher.target.release();
        }
    }
}
