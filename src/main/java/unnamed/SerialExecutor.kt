/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. execute queues a
 * wrapper, and scheduleNext hands the queue's head to the executor. Each wrapper calls
 * scheduleNext when it finishes, so the chain continues until the queue is empty and active is
 * null.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(executor: Executor) : Executor {
    var active: Runnable? = null
    private val executor: Executor
    private val tasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()
    private val syncLock: Any = Any()

    init {
        this.executor = executor
    }

    fun scheduleNext() {
        synchronized(syncLock) {
            val runnable = tasks.poll()
            active = runnable
            if (runnable != null) {
                executor.execute(runnable)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(syncLock) {
            // The wrapper starts the next task only after this command returns or throws.
            tasks.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // The chain is started only when nothing is active; otherwise the running task's
            // wrapper picks this one up.
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
