/*
 * Suspend lambda that ignores its coroutine scope and calls refresh on the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class RefreshLaunchLambda(
    private val repository: ScreenSyncRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.refresh()
    }
}
