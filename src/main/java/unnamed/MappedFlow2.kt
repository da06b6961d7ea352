/*
 * Maps a flow of ScopedPagingHost values to a flow of PagingHolder values, building one holder per
 * upstream value. Each holder is emitted from inside the upstream collect, so the downstream
 * collector's suspension and cancellation reach the source directly.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MappedFlow2(private val source: Flow<ScopedPagingHost>) : Flow<PagingHolder<Any>> {

    override suspend fun collect(collector: FlowCollector<PagingHolder<Any>>) {
        source.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector(private val collector: FlowCollector<PagingHolder<Any>>) :
        FlowCollector<ScopedPagingHost> {
        override suspend fun emit(value: ScopedPagingHost) {
            // The start and completion hooks are bound to this value and run only when the
            // holder's flow is itself collected.
            val flow = value.pager.downstreamFlow
                .onStart(FlowSinkLambda(value))
                .onCompletion(FlowErrorCollector(value))

            val pagingHolder = PagingHolder(
                flow,
                value.host.uiReceiver,
                value.host.hintReceiver,
                RefreshResultFinder(value)
            )
            collector.emit(pagingHolder)
        }
    }
}
