/*
 * Suspending block, usable as a launch body, that just awaits the repository's sync call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendingTask(private val worker: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.sync()
    }
}
