/*
 * Attaches a completer by queuing the task on the executor. CancelListener and ExecutorTask share
 * one cancel flag, and the fixed value is returned.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ExecutorResolver(
    private val executor: JR2,
    private val value: String,
    private val task: () -> Unit
) : CompleterAttacher {
    override fun d(completer: CallbackCompleter): Any {
        val listener = AtomicBoolean(false)
        completer.a(CancelListener(listener), tt0.INSTANCE)
        val executorTask = ExecutorTask(
            listener,
            completer,
            task
        )
        (executor as SerialExecutor2).execute(executorTask)
        return value
    }
}
