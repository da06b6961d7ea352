/*
 * Turns a carousel configuration into a flow of paged channel items and forwards it to the
 * collector, or emits a single empty page when the owner's current page size is zero.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CarouselItemsFlowCollector(
    private val owner: ChannelListViewModel
) {
    suspend fun collect(collector: FlowCollector<PagingData<ChannelItemUiModel>>, value: DiscoverCarousel?) {
        val flow = if (owner.pageConfigFlow.value.pageSize != 0) {
            val channelRepository = owner.channelRepository
            val id = value?.id
            // Coerces the id to a Long: "42" and 42.0 both become 42, while a null carousel, an
            // unparsable string or another type falls back to 0.
            val idString = when (id) {
                is Int -> id.toLong()
                is Long -> id
                is Double -> id.toLong()
                is String -> id.toLongOrNull() ?: 0L
                else -> 0L
            }
            val structuredItemsById: Flow<PagingData<ChannelItemUiModel>> =
                channelRepository.getStructuredItemsById(idString.toString())
            DistinctChannelItemsFlow(structuredItemsById, owner)
        } else {
            flowOf(PagingData.empty())
        }
        val resolvedFlow = flow
        collector.emitAll(resolvedFlow)
    }
}
