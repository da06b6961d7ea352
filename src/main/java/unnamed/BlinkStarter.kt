/*
 * Starts a new BlinkLoop in place of controller.job and hands it the removed previous job to
 * cancel. Returns true if the new job is published, or false if another starter published first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlinkStarter(private val controller: BlinkController) {

    suspend fun start(scope: CoroutineScope): Boolean {
        val prevJob = controller.job.getAndSet(null)

        val job = scope.launch {
            BlinkLoop(prevJob, controller).run()
        }

        // Publish the new job unless another one has been set in the meantime
        while (true) {
            if (controller.job.compareAndSet(null, job)) {
                return true
            }

            // Another starter won the race, so this job and the previous one are both dropped.
            if (controller.job.get() != null) {
                job.cancel()
                prevJob?.cancel()
                return false
            }
        }
    }
}
