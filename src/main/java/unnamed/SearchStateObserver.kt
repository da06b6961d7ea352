/*
 * Reloads search history whenever the pending keyword flow emits and copies each result into
 * historyState. It raises isHistoryFlag while loading and signals refreshChannel once loading ends
 * if a search is pending.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class SearchStateObserver(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        // collectLatest cancels the running history collection when a new keyword value arrives.
        viewModel.pendingKeywordLazy.value.collectLatest {
            viewModel.repository.getSearchHistory().collectLatest { result ->
                when (result.status) {
                    // On success the flag stays raised while a search is pending; an error always
                    // clears it.
                    ResultStatus.SUCCESS -> {
                        viewModel.historyState.update { result }
                        if (viewModel.isSearchPending) {
                            viewModel.refreshChannel.send(true)
                        } else {
                            viewModel.isHistoryFlag.update { false }
                        }
                    }

                    ResultStatus.ERROR -> {
                        viewModel.isHistoryFlag.update { false }
                        viewModel.historyState.update { result }
                        if (viewModel.isSearchPending) {
                            viewModel.refreshChannel.send(true)
                        }
                    }

                    ResultStatus.LOADING -> {
                        // Loading raises the flag only when the state string is "HISTORY" or a
                        // search is pending.
                        if (viewModel.searchState.value == "HISTORY" || viewModel.isSearchPending) {
                            viewModel.isHistoryFlag.update { true }
                        }
                    }
                }
            }
        }
    }
}
