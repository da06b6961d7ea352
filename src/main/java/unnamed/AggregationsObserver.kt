/*
 * Relaunches the view model's search with each aggregations value from its lazily held flow.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class AggregationsObserver(
    private val searchViewModel: SearchViewModel
) {
    suspend fun observe() {
        searchViewModel.aggregationsStateLazy.value
            .drop(1)
            .collectLatest { aggregations ->
                SearchViewModel.relaunchSearch(searchViewModel, aggregations)
            }
    }
}
