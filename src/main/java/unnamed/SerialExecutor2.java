/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor, using a single
 * Worker that drains a shared queue. queue, state and runCount are read and written under the
 * queue's lock, apart from one unsynchronized state check in execute. execute appends the task and
 * submits the worker only when none is running or already handed off, moving state from IDLE to
 * QUEUING. The worker sets RUNNING, counts the run and polls until the queue is empty, then
 * returns to IDLE.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerialExecutor2 implements Executor {
    public final Executor delegate;
    public long runCount = 0L;
    public final Worker worker = new Worker();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public State state = State.IDLE;

    public enum State {
        IDLE,
        QUEUING,
        QUEUED,
        RUNNING
    }

    public final class Worker implements Runnable {
        @Override
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SerialExecutor2.this.queue) {
                    SerialExecutor2.this.state = State.IDLE;
                }
                throw e;
            }
        }

        public final void drainQueue() {
            boolean workOnQueue = false;
            boolean interruptedDuringIteration = false;
            try {
                while (true) {
                    Runnable task = null;
                    synchronized (SerialExecutor2.this.queue) {
                        // Only the first pass claims the queue; later passes of the same loop go
                        // straight to polling.
                        if (!workOnQueue) {
                            if (SerialExecutor2.this.state == State.RUNNING) {
                                // another worker is already draining the queue
                                break;
                            }
                            // runCount changes each time a worker claims the queue, which lets
                            // execute tell whether the worker it submitted has started.
                            SerialExecutor2.this.runCount += 1L;
                            SerialExecutor2.this.state = State.RUNNING;
                            workOnQueue = true;
                        }
                        task = SerialExecutor2.this.queue.poll();
                        if (task == null) {
                            SerialExecutor2.this.state = State.IDLE;
                            break;
                        }
                    }
                    // Clears the thread's interrupt flag before each task so one task's interrupt
                    // does not carry into the next. Any interrupt seen is restored in the finally
                    // block.
                    interruptedDuringIteration |= Thread.interrupted();
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        // a failing task must not stop the worker
                        Logger.getLogger(SerialExecutor2.class.getName())
                                .log(Level.SEVERE, "Exception while executing runnable " + task, e);
                    }
                }
            } finally {
                if (interruptedDuringIteration) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public SerialExecutor2(Executor executor) {
        this.delegate = Objects.requireNonNull(executor);
    }

    @Override
    public final void execute(Runnable task) {
        Objects.requireNonNull(task);
        long previousRunCount;
        QueuedTask wrapped;
        synchronized (this.queue) {
            // A running worker, or one already submitted but not yet started, will poll this task,
            // so no new submission is needed.
            if (this.state == State.RUNNING || this.state == State.QUEUED) {
                this.queue.add(task);
                return;
            }
            previousRunCount = this.runCount;
            // The wrapper gives this submission its own identity, so removeLastOccurrence below
            // removes exactly this entry even if the same Runnable was queued twice.
            wrapped = new QueuedTask(task);
            this.queue.add(wrapped);
            this.state = State.QUEUING;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                // a rejection is only dropped when the worker already took the task
                boolean removed = (this.state == State.IDLE || this.state == State.QUEUING)
                        && this.queue.removeLastOccurrence(wrapped);
                // Errors and other RuntimeExceptions are always rethrown. A rejection is rethrown
                // when its task was removed from the queue, so the caller learns the task will not
                // run.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // If the worker has already moved state off QUEUING, there is nothing to record.
        if (this.state != State.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            // Example: runCount is 3 at submission. If the worker has started, it is now 4 and the
            // worker's state stands. Otherwise state becomes QUEUED, so later calls only enqueue.
            if (this.runCount == previousRunCount && this.state == State.QUEUING) {
                this.state = State.QUEUED;
            }
        }
    }
}
