/*
 * Handles a worker's outcome and returns whether the work must be rescheduled. A success while the
 * work is still RUNNING is recorded as follows: periodic work is retried; a one-time success
 * stores its output and enqueues blocked dependents that have become ready; a Retry output stops
 * the work; any other output finishes it. A failure result finishes the work. A retry result
 * enqueues the work again unless its state is missing or finished.
 */
package unnamed

import androidx.work.ListenableWorker
import java.util.concurrent.Callable

class WorkResultCallable(val result: TraceSession.WorkerResult, private val manager: TraceSession) : Callable<Boolean> {

    override fun call(): Boolean {
        var rescheduleNeeded = false
        val workSpecRepository = manager.repository
        val id = manager.workSpecId

        @Suppress("NAME_SHADOWING") val result = result
        if (result is TraceSession.WorkerResult.Success) {
            val output = result.result
            val lastState = workSpecRepository.getState(id)
            // Scheduler cancellation happens before any state check, so it runs even when no
            // stored state exists.
            manager.scheduler.schedulers().cancel(id)
            if (lastState == null) {
                rescheduleNeeded = false
            } else if (lastState == WorkState.RUNNING) {
                val workSpec = manager.workSpec
                if (output is ListenableWorker.Result.Success) {
                    Logger.get()
                    if (workSpec.isPeriodic) {
                        manager.retry()
                    } else {
                        workSpecRepository.setState(WorkState.SUCCEEDED, id)
                        val outputData = output.outputData
                        workSpecRepository.setOutput(id, outputData)

                        // Try to enqueue dependent work that is now eligible to run.
                        val now = manager.clock.currentTimeMillis()
                        val dependentWorkIds = manager.dependencyGraph.dependentsOf(id)
                        for (dependentWorkId in dependentWorkIds) {
                            val dependentState = workSpecRepository.getState(dependentWorkId)
                            // Only BLOCKED dependents that the graph reports as ready move to
                            // ENQUEUED, and all of them get the same timestamp as their period
                            // start.
                            if (dependentState === WorkState.BLOCKED && manager.dependencyGraph.isReady(dependentWorkId)) {
                                Logger.get()
                                workSpecRepository.setState(WorkState.ENQUEUED, dependentWorkId)
                                workSpecRepository.setPeriodStartTime(now, dependentWorkId)
                            }
                        }
                    }
                    rescheduleNeeded = false
                } else if (output is ListenableWorker.Result.Retry) {
                    Logger.get()
                    // A Retry output stops the work and asks for rescheduling instead of finishing
                    // it.
                    manager.stopWork(-256)
                    rescheduleNeeded = true
                } else {
                    Logger.get()
                    if (workSpec.isPeriodic) {
                        manager.retry()
                    } else {
                        // A missing result counts as a failure.
                        manager.finish(output ?: ListenableWorker.Result.Failure())
                    }
                    rescheduleNeeded = false
                }
            } else {
                // Any other state that is not finished is stopped with -512 and rescheduled; a
                // finished state is left alone.
                rescheduleNeeded = if (!lastState.isFinished) {
                    manager.stopWork(-512)
                    true
                } else {
                    false
                }
            }
        } else if (result is TraceSession.WorkerResult.Failure) {
            manager.finish(result.result)
            rescheduleNeeded = false
        } else if (result is TraceSession.WorkerResult.Retry) {
            val delay = result.delay
            val lastState = workSpecRepository.getState(id)
            // A missing or finished state leaves nothing to retry.
            if (lastState == null || lastState.isFinished) {
                Logger.get()
                rescheduleNeeded = false
            } else {
                Logger.get()
                workSpecRepository.setState(WorkState.ENQUEUED, id)
                // The retry delay is stored through setStopReason, and a next schedule time of -1
                // is written together with ENQUEUED.
                workSpecRepository.setStopReason(delay, id)
                workSpecRepository.setNextScheduleTime(-1L, id)
                rescheduleNeeded = true
            }
        } else {
            // Reached only if WorkerResult has a subclass other than the three handled here.
            throw NoWhenBranchMatchedException()
        }
        return rescheduleNeeded
    }
}
