/*
 * Suspending action that runs the repository's sync and ignores the coroutine scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SyncRefreshAction(private val repository: VV2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.sync()
    }
}
