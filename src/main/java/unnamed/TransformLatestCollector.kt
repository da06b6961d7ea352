/*
 * Ignores its Boolean argument and makes the given collector emit the view model's isEmptyFlow,
 * passed through transformLatest with a lambda built from that view model.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class TransformLatestCollector(private val viewModel: ChannelListViewModel
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        collector.emitAll(viewModel.isEmptyFlow.transformLatest(LatestResultFlowLambda(viewModel)))
    }
}
