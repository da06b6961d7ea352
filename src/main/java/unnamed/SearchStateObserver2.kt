/*
 * Sends each sort type emission after the first through SearchQueryFlow to a SearchTermRefresher.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

class SearchStateObserver2(
    private val searchViewModel: SearchViewModel
) {

    suspend fun observe() {
        val sortFlow =
            searchViewModel.sortTypeLazy.value.drop(1)

        val guardedFlow =
            SearchQueryFlow(sortFlow, searchViewModel)

        // A newer value cancels any refresh still running.
        guardedFlow.collectLatest(
            SearchTermRefresher(searchViewModel)
        )
    }
}
