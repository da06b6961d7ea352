package unnamed

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

class StateUpdateCollector2(
    private val viewModel: ChannelListViewModel
) : FlowCollector<PagingData<*>> {

    /**
     * Each emission replaces the carousel value; earlier pages are not kept.
     */
    override suspend fun emit(value: PagingData<*>) {
        viewModel.customCarouselChannels.value = value
    }
}
