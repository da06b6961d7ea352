/*
 * Coroutine body that asks the screen sync repository to refresh; the scope argument is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(
    private val refresher: ScreenSyncRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresher.refresh()
    }
}
