/*
 * Blinks controller.view by setting its alpha to 1 and then 0, every 500 ms, until the coroutine
 * is cancelled.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class BlinkLoop(private val job: Job?,private val controller: BlinkController) {

    suspend fun run() {
        // Waits for the previous loop to end, so two loops don't write alpha at once.
        job?.cancelAndJoin()
        try {
            while (true) {
                controller.view.alpha = 1f
                delay(500)
                controller.view.alpha = 0f
                delay(500)
            }
        } finally {
            controller.view.alpha = 0f
        }
    }
}
