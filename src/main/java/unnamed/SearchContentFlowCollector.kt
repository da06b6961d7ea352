/*
 * Maps each search filter state to a paged search result flow and forwards it to the collector. A
 * zero page size, a missing internal search model or a lost connection each yield a single empty
 * page. Otherwise the model is filled with the query and channel, previous filters and
 * aggregations are cleared, the initial screen is left, and the repository query begins.
 */
package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SearchContentFlowCollector(
    private val owner: ProviderLearningSearchViewModel
) {
    suspend fun collect(collector: FlowCollector<PagingData<SmartCardModel>>, value: SearchFilterState) {
        val flow = value.takeIf { it.pageConfig.pageSize != 0 }
            ?.internalContentSearchModel
            ?.let { searchConnector ->
                if (!owner.connectivityChecker.isConnected()) {
                    // When offline, the controller's UI state is marked OFFLINE and null falls
                    // through to the empty page, leaving filters and search state untouched.
                    owner.searchController.uiState.value =
                        owner.searchController.uiState.value.copy(
                            event = ConnectivityMode.OFFLINE
                        )
                    return@let null
                }
                searchConnector.searchTerm = value.query
                // The channel list is replaced with only the owner's channel on every search.
                searchConnector.channels = arrayListOf(owner.channelId)
                owner.searchController.filterList.value = emptyList()
                owner.searchController.aggregationsFlow.value = null
                owner.searchState.update { current ->
                    current.copy(
                        isInitialScreen = false
                    )
                }
                val url = GalaxyConfigHelper.config?.eclUrl + "/api/v3/content_items/internal_contents_search"
                owner.channelDetailSearchRepository.getProviderRecommendationsPagination(
                    url,
                    searchConnector,
                    owner.paginationState,
                    owner.searchController.aggregationsFlow
                )
            }
            ?: flowOf(PagingData.empty())
        collector.emitAll(flow)
    }
}
