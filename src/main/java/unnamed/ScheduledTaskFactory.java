/*
 * Captures a runnable, a delay and a time unit. Each schedule call wraps the runnable and the
 * given completion in a new ScheduledRunTask. It then submits that task once to the owner's
 * scheduledExecutor after the delay and returns its future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory implements ScheduledFutureWrapper.Scheduler {
    public final DelegatingScheduler owner;
    public final Runnable runnable;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledTaskFactory(DelegatingScheduler delegatingScheduler, Runnable runnable, long j, TimeUnit timeUnit) {
        this.owner = delegatingScheduler;
        this.runnable = runnable;
        this.delay = j;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledFutureWrapper.Completion completion) {
        DelegatingScheduler scheduler = this.owner;
        return scheduler.scheduledExecutor.schedule(new ScheduledRunTask(scheduler, this.runnable, completion), this.delay, this.unit);
    }
}
