/*
 * Wraps a search input flow so values reach collectors through a SearchFilterCollector tied to the
 * view model.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryFlow(
    private val flow: Flow<SearchInput>,
    private val searchViewModel: SearchViewModel
) : Flow<SearchInput> {

    override suspend fun collect(
        collector: FlowCollector<SearchInput>
    ) {
        // Built anew per collect call.
        val delegateCollector =
            SearchFilterCollector(collector, searchViewModel)

        flow.collect(delegateCollector)
    }
}
