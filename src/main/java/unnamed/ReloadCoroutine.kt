/*
 * Calls reload on the given repository when run; the scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReloadCoroutine(
    private val viewModel: ScreenSyncRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reload()
    }

}
