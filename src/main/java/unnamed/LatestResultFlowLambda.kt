/*
 * Sends into the collector everything that CarouselItemsFlowCollector produces from the
 * selected-carousel flow. Through transformLatest, a new selection cancels the work for the
 * previous one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class LatestResultFlowLambda(val viewModel: ChannelListViewModel) {
    suspend fun invoke(latestResultFlowCollector: FlowCollector<CarouselContent>, selectedCarouselState: Boolean) {
        latestResultFlowCollector.emitAll(viewModel._selectedCarousel.transformLatest(CarouselItemsFlowCollector(viewModel)))
    }
}
