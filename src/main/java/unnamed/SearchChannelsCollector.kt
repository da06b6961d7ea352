/*
 * Connects a view model's search state to the channel pages it displays. Each call builds a flow
 * that switches first on the searching flag and then on the query. It produces repository search
 * results wrapped in MappedChannelFlow, or an empty PagingData, and caches them in the view model
 * scope. Every emission is written into currentChannels, and each call launches a new collector in
 * that scope.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class SearchChannelsCollector(private val viewModel: ChannelListViewModel) {
    /**
     * The pair holds the selected ids first and the filters second; both are captured once per
     * call, so later changes apply only on the next invoke.
     */
    operator fun invoke(
        currentState: Pair<List<String>, List<String>>
    ) {
        val (selectedIds, filters) = currentState
        val scope = viewModel.viewModelScope

        // Build the combined search flow for pages
        val searchPagingFlow: Flow<PagingData<ChannelItemUiModel>> =
            viewModel.isSearching.flatMapLatest { isSearching ->
                if (!isSearching) {
                    // not searching → emit a single empty page
                    return@flatMapLatest flowOf(PagingData.empty<ChannelItemUiModel>())
                }
                // flatMapLatest cancels the previous query's pager when a new query arrives, and
                // turning searching off cancels the inner query flow entirely.
                viewModel.query.flatMapLatest { query ->
                    val ps = viewModel.pageConfigFlow.value.pageSize
                    if (ps == 0) {
                        // empty list for zero page size
                        return@flatMapLatest flowOf(PagingData.empty<ChannelItemUiModel>())
                    }
                    // For example, " a " trims to length 1 and gives an empty page, while "ab"
                    // starts a search.
                    val pager = if (query.trim().length > 1) {
                        // search only once the trimmed query is longer than one character
                        viewModel.channelRepository.searchLxpChannelList(
                            viewModel.pageConfigFlow.value,
                            query,
                            false,
                            null,
                            selectedIds,
                            filters,
                            viewModel.pageIndex,
                            viewModel.discoverState
                        )
                            .let { MappedChannelFlow(it, viewModel) }
                    } else {
                        flowOf(PagingData.empty<ChannelItemUiModel>())
                    }
                    pager
                }
            }


        // cachedIn keeps the loaded pages in the view model scope, so collecting the flow again
        // reuses them instead of reloading.
        val searchPagingState: Flow<PagingData<ChannelItemUiModel>> =
            searchPagingFlow.cachedIn(scope)

        // Collect and update UI state with the latest page
        searchPagingState.onEach { holder ->
            viewModel.currentChannels.value = holder
        }.launchIn(scope)
    }


}
