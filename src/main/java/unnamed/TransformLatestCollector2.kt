/*
 * Collects the view model's source flow through transformLatest into the given collector; each new
 * upstream value cancels the transform still running for the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class TransformLatestCollector2(e: ChannelListViewModel) {
    private val e: ChannelListViewModel

    init {
        this.e = e
    }

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        value as Boolean
        collector.emitAll(
            this.e.sourceFlow.transformLatest(LatestChannelsTransform(this.e, null))
        )
    }
}
