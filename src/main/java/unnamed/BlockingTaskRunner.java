/*
 * Completes a registered task on a worker: it drops the owner from both registry collections,
 * hands the result to the owner, and then forwards the result to the owner's listener if a handle
 * is set.
 */
package unnamed;

import java.util.Objects;

public final class BlockingTaskRunner implements Runnable {
    public final TaskOwner owner;
    public final TaskResult result;

    public BlockingTaskRunner(TaskOwner owner, TaskResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        TaskOwner taskOwner = this.owner;
        TaskResult taskResult = this.result;
        TaskRegistry registry = taskOwner.registry;
        // Both removals happen under registry.lock, so other code that locks the same object sees
        // the owner leave pendingTasks and activeTasks together.
        synchronized (registry.lock) {
            registry.pendingTasks.remove(taskOwner);
            registry.activeTasks.remove(taskOwner);
        }
        taskOwner.finish(taskResult);
        if (taskOwner.handle != null) {
            // With a handle present, a null listener fails here before onResult is called.
            Objects.requireNonNull(taskOwner.listener);
            taskOwner.listener.onResult(taskResult);
        } else {
            taskOwner.toString();
        }
    }
}
