/*
 * Runs a search for each new recent keyword: it skips the flow's current value, sets the search
 * state, builds the request, logs an analytics event with filter and sort flags in a separate
 * coroutine, then collects paged results into the view model.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchKeywordObserver(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Dropping the first emission skips the keyword held when collection starts, so only later
        // keywords trigger a search; collectLatest cancels a running search when a newer keyword
        // arrives.
        viewModel.recentKeywordLazy.value
            .drop(1)
            .collectLatest {
                viewModel.setSearchState("SEARCH", isPendingKeyword = false)
                val request = viewModel.buildSearchModel(appendSummaryFilterRequest = true)
                // Launched in the outer scope, so a newer keyword cancelling this block does not
                // cancel the event.
                scope.launch {
                    val properties = AmplitudeEventProperties().apply {
                        put(
                            AmplitudeEventProperties.Key.LXP_GLOBAL_FILTER_APPLIED,
                            if (viewModel.filterApplied.value) "Yes" else "No",
                        )
                        // Sort counts as applied whenever the sort differs from relevance.
                        put(
                            AmplitudeEventProperties.Key.LXP_GLOBAL_SORT_APPLIED,
                            if (viewModel.sortTypeLazy.value.value != SearchInput.RELEVANCE) "Yes" else "No",
                        )
                    }
                    viewModel.appAnalytics.logOnlineAmplitudeEvent(
                        Analytics.AmplitudeEventType.LXP_GLOBAL_SEARCH_EXECUTED,
                        properties,
                    )
                }
                // Paged results are cached for the lifetime of this search and released when a newer keyword arrives.
                coroutineScope {
                    viewModel.repository.getContentPaginationList(
                        viewModel.searchSettingsLazy.value,
                        request,
                        viewModel.aggregationsStateLazy.value,
                        viewModel.pageNumberLazy.value,
                    ).cachedIn(this).collectLatest { res ->
                        viewModel.isHistoryFlag.update { false }
                        viewModel.searchResult = res
                    }
                }
            }
    }
}
