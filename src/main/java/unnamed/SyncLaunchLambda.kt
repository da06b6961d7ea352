/*
 * Runs the repository sync whenever invoked as a suspending scope function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncLaunchLambda(private val repository: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.sync()
    }
}
