/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped ExecutorService. Each task
 * is queued inside a ScheduledRunnable, which hands the next queued task to the executor once its
 * own task ends, even if that task threw. activeTask is non-null while a task is handed off or
 * running, and every queue access goes through lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor4 implements SerialExecutor3 {
    public Runnable activeTask;

    public final ExecutorService executor;
    public final Object lock;
    public final ArrayDeque<ScheduledRunnable> tasks;

    public SerialExecutor4(ExecutorService executorService) {
        this.executor = executorService;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * The caller must hold lock; an empty queue sets activeTask to null, so the next execute
     * starts the chain again.
     */
    public final void scheduleNext() {
        Runnable poll = this.tasks.poll();
        this.activeTask = poll;
        if (poll != null) {
            this.executor.execute(poll);
        }
    }

    @Override // unnamed.SerialExecutor3
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new ScheduledRunnable(this, runnable));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }

    public static final class ScheduledRunnable implements Runnable {
        public final SerialExecutor4 outer;
        public final Runnable task;

        public ScheduledRunnable(SerialExecutor4 serialExecutor4, Runnable runnable) {
            this.outer = serialExecutor4;
            this.task = runnable;
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                this.task.run();
            } finally {
                synchronized (this.outer.lock) {
                    this.outer.scheduleNext();
                }
            }
        }
    }
}
