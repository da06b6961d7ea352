/*
 * Wraps each start or stop request in a runnable for the work processor. The runnable is handed to
 * the task executor.
 */
package unnamed

import androidx.work.WorkerParameters

/**
 * Hands start and stop requests for work to the [TaskDispatcherProvider].
 */
internal class WorkSchedulerImpl(private val processor: WorkProcessor, private val workTaskExecutor: TaskDispatcherProvider) :
    WorkStarter {
    override fun stopWithReason(workSpecId: PlayerEvent, reason: Int) {
        // The reason and a fixed false flag go to StopWorkRunnable.
        workTaskExecutor.execute(
            StopWorkRunnable(processor, workSpecId, false, reason)
        )
    }

    override fun startWithParameters(
        workSpecId: PlayerEvent,
        runtimeExtras: WorkerParameters.RuntimeExtras?
    ) {
        // runtimeExtras may be null and is passed on as given.
        workTaskExecutor.execute(StartWorkRunnable(processor, workSpecId, runtimeExtras))
    }
}
