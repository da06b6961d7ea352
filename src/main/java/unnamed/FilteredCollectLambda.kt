/*
 * Collects the paging presenter's non-null updates into a PagedItemsCollector, either in the
 * caller's own context or inside the supplied context through FilteredCollectJob.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import androidx.paging.compose.LazyPagingItems

class FilteredCollectLambda(
    private val context: CoroutineContext,
    private val viewModel: LazyPagingItems<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // With an empty context there is nothing to switch to, so collection runs inline and
        // withContext is not called.
        if (context == EmptyCoroutineContext) {
            viewModel.presenter.updateFlow.filterNotNull().collect(PagedItemsCollector(viewModel))
        } else {
            withContext(context, FilteredCollectJob(viewModel))
        }
    }
}
