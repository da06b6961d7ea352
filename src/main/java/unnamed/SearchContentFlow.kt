/*
 * Picks one paging flow for a search query and forwards all of it to the collector. A zero page
 * size, a single character, no search model or no network re-emit the current searchResults. An
 * empty query emits empty paging data, and any other case asks the repository for a paged search.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SearchContentFlow(
    val viewModel: ContentSearchViewModel
) : suspend (FlowCollector<PagingData<SmartCardModel>>, String) -> Unit {
    override suspend fun invoke(collecor: FlowCollector<PagingData<SmartCardModel>>, query: String) {
         val size = viewModel.pageConfig.value.pageSize
         val searchResults = viewModel.searchResults

            // Only queries longer than one character are sent to the search endpoint
            val flow: Flow<PagingData<SmartCardModel>> = if (size == 0) {
                flowOf(searchResults.value)
            } else if (query.length > 0 && query.length > 1) {
                viewModel.currentSearchModel?.let {
                    it.searchTerm = query
                }
                val searchModel = viewModel.currentSearchModel

                if (searchModel != null) {
                    if (viewModel.networkUtil.isNetworkAvailable()) {
                        // lastQuery changes only when a network request is actually made.
                        viewModel.lastQuery = searchModel.searchTerm.toString()

                        val endpoint = GalaxyConfigHelper.config?.eclUrl.orEmpty() + "/api/v3/content_items/internal_contents_search"
                        viewModel.providerRepository.getProviderRecommendationsPagination(
                            endpoint,
                            searchModel,
                            viewModel.pageIndex
                        )
                    } else {
                        flowOf(searchResults.value)
                    }
                } else {
                    flowOf(searchResults.value)
                }
            } else if (query.length > 0 && query.length == 1) {
                flowOf(searchResults.value)
            } else {
                 flowOf(PagingData.empty())
            }

            // emitAll suspends until the chosen flow completes, so this call lasts as long as that
            // flow.
            collecor.emitAll(flow)
    }
}
