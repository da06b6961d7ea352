/*
 * Calls the given worker's doWork and returns its result as is.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

class WorkerDoWorkAction(private val worker: CoroutineWorker) {
    suspend fun run(): ListenableWorker.Result = worker.doWork()
}
