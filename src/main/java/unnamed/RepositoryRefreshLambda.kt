/*
 * A suspending job that ignores its scope and only calls refresh on the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RepositoryRefreshLambda(private val repository: ScreenSyncRepository) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.refresh()
    }
}
