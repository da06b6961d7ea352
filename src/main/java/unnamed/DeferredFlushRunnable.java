/*
 * When run on the main thread, it posts itself again through the executor. Off the main thread, it
 * clears owner.lastPostTime and calls onRun only when that time was nonzero, so a second run with
 * nothing newly posted does nothing.
 */
package unnamed;

public final class DeferredFlushRunnable implements Runnable {
    public final AppDependencies scheduler;
    public final DelayedTaskScheduler owner;

    public DeferredFlushRunnable(DelayedTaskScheduler owner, AppDependencies scheduler) {
        this.scheduler = scheduler;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.scheduler.getAnalytics();
        if (ContentFactory.isMainThread()) {
            this.scheduler.getExecutor().post(this);
        } else {
            boolean hasPending = this.owner.lastPostTime != 0L;
            this.owner.lastPostTime = 0L;
            if (hasPending) {
                this.owner.onRun();
            }
        }
    }
}
