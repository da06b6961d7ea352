/*
 * Suspending block that runs owner's sync; the scope it receives is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PerformSuspendAction(val owner: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.sync()
    }

}
