/*
 * Re-emits the channel list work for each tag filter value, and transformLatest cancels the
 * running transform when a newer filter arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FilteredEmissionCollector(private val viewModel: ChannelListViewModel) {

    suspend fun collect(collector: FlowCollector<Any?>, initializeData: Boolean) {
        collector.emitAll(
            viewModel.tagFilter
                .transformLatest(ChannelListFlowLambda(viewModel, null))
        )
    }
}
