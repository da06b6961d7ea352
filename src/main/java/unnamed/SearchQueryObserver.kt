/*
 * Turns search text changes into auto-suggestion requests, waiting for 200 ms of quiet before
 * each.
 */
package unnamed

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

class SearchQueryObserver(
    private val viewModel: SearchViewModel,
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        viewModel.searchTextFlow
            .drop(1)
            .filter { !viewModel.shouldSearch }
            .debounce(200)
            .collectLatest { query ->
                viewModel.requestAutoSuggestions(query)
            }
    }
}
