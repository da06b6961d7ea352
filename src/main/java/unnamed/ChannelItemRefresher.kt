/*
 * Swaps every ChannelItemUiModel whose id matches the held item for that item in each carousel
 * list, then publishes the updated map to resultsFlow.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.update

/**
 * Replaces a channel item across all carousel results and publishes the updated results.
 */
class ChannelItemRefresher(
    private val channelItem: ChannelItemUiModel,
    private val viewModel: DiscoverViewModel
) {

    fun refresh() {
        val channelId = channelItem.id
        viewModel.carouselResults.forEach { resultKey, uiModels ->
            viewModel.carouselResults[resultKey] = uiModels.map { uiModel ->
                if (uiModel is ChannelItemUiModel && uiModel.id == channelId) channelItem else uiModel
            }
        }
        // toMap() publishes a copy, so later edits to carouselResults don't change the value
        // already emitted.
        viewModel.resultsFlow.update { viewModel.carouselResults.toMap() }
    }
}
