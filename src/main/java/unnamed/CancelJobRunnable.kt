/*
 * Runnable that cancels the given coroutine Job when run and does nothing if the job is null.
 */
package unnamed

import kotlinx.coroutines.Job

class CancelJobRunnable(private val job: Job?) : Runnable {
    override fun run() {
        if (job != null) {
            job.cancel()
        }
    }
}
