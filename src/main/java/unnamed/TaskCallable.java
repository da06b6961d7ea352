/*
 * Adapts a PendingTask to Callable: call runs the task and returns null, and any exception from
 * run propagates to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final PendingTask task;

    public TaskCallable(PendingTask task) {
        this.task = task;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.task.run();
        return null;
    }
}
