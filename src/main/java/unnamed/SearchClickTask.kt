package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the recently opened's Clear (ClearRecentlyOpenedClickListener): removes all recently opened trainings; the
 * scope argument is not used.
 */
class SearchClickTask(private val viewModel: SearchModernViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recentlyOpenedRepository.clearAll()
    }
}
