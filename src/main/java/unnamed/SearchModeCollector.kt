/*
 * Sits between an upstream flow and a downstream collector, checking the view model's state and
 * submitted keyword when each value arrives. A value dropped before search mode begins is never
 * replayed later.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/*
 * Forwards values only while in search mode with a non-empty keyword.
 */
class SearchModeCollector(
    private val collector: FlowCollector<SearchInput>,
    private val searchViewModel: SearchViewModel
) : FlowCollector<SearchInput> {

    override suspend fun emit(value: SearchInput) {
        val currentSearchState =
            searchViewModel.getSearchStateFlow().value

        val keyword =
            searchViewModel.submittedKeywordLazy.value.value

        if (currentSearchState == "SEARCH"
            && keyword.isNotEmpty()
        ) {
            collector.emit(value)
        }
    }
}
