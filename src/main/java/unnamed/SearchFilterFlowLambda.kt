/*
 * Builds the channel list paging stream each time a trigger arrives. It reads the view model's
 * applied filters, search text and page configuration at call time. It then forwards either
 * repository search results or a single empty page to the collector. Collaborator and creator keys
 * become plain lists, while the visibility selection is reduced to a private, public or unset flag
 * before the search call.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SearchFilterFlowLambda(val viewModel: ChannelListViewModel2) :
    suspend (FlowCollector<PagingData<ChannelItemUiModel>>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<ChannelItemUiModel>>, trigger: Boolean) {

        // Each list reads appliedFiltersFlow.value again. With no filters or no matching key, the
        // collaborator list is empty rather than null.
        val collaboratorList = when (val filters = viewModel.appliedFiltersFlow.value) {
            null -> emptyList<String>()
            else -> filters
                .appliedFilterList
                ?.find { it.filterKey == FilterConstants.ContentVisibility.COLLABORATOR.value }
                ?.selectedFilter
                ?.map { it.key }
                ?: emptyList()
        }

        val creatorList = when (val filters = viewModel.appliedFiltersFlow.value) {
            null -> emptyList<String>()
            else -> filters
                .appliedFilterList
                ?.find { it.filterKey == FilterConstants.ContentVisibility.CURATOR.value }
                ?.selectedFilter
                ?.map { it.key }
                ?: emptyList()
        }

        // Unlike the two lists above, this one stays null when nothing is found, and the size
        // check below treats that as no choice.
        val contentVisibilityList = when (val filters = viewModel.appliedFiltersFlow.value) {
            null -> null
            else -> filters
                .appliedFilterList
                ?.find { it.filterKey == FilterConstants.ContentVisibility.TYPE.value }
                ?.selectedFilter
                ?.map { it.key }
        }

        val isPrivate = when {
            // Only a single selected type sets the flag: PRIVATE gives true and PUBLIC gives
            // false. Zero, two or an unknown key leave it null, so selecting both private and
            // public passes null.
            contentVisibilityList?.size != 1 -> null
            contentVisibilityList.first() == FilterConstants.ContentVisibility.PRIVATE.value -> true
            contentVisibilityList.first() == FilterConstants.ContentVisibility.PUBLIC.value -> false
            else -> null
        }

        viewModel.pageConfig.value.pageSize.let { pageSize ->
            if (pageSize == 0) {
                // emitAll suspends until the chosen flow completes, so this call lasts as long as
                // the stream it forwards.
                collector.emitAll(
                    flowOf(PagingData.empty<ChannelItemUiModel>())
                )
            }
            else {
                // Search needs at least two characters: "a" yields an empty page, while "ab" calls
                // searchLxpChannelList with the current config, text and filters, and the results
                // are mapped through MappedSearchChannelFlow.
                collector.emitAll(if (viewModel.searchTextFlow.value.length > 1) {
                    MappedSearchChannelFlow(
                        viewModel.channelRepository.searchLxpChannelList(
                            viewModel.pageConfig.value,
                            viewModel.searchTextFlow.value, false, isPrivate, collaboratorList, creatorList,
                            viewModel.pageIndexFlow, viewModel.filterFactory
                        ),
                        viewModel
                    )
                }
                else {
                    flowOf(PagingData.empty<ChannelItemUiModel>())
                })
            }
        }

    }


}
