/*
 * Runs as a suspend block in a coroutine and empties the view model's recently searched
 * repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ClearCacheCoroutine(private val viewModel: SearchModernViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.recentlySearchedRepository.clearAll()
    }
}
