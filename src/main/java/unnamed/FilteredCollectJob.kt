/*
 * Collects the paging presenter's update flow, dropping null updates, and passes each remaining
 * update to a PagedItemsCollector bound to the same paging items.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import androidx.paging.compose.LazyPagingItems

class FilteredCollectJob(private val state: LazyPagingItems<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filteredFlow = state.presenter.updateFlow.filterNotNull()
        filteredFlow.collect(PagedItemsCollector(state))
    }
}
