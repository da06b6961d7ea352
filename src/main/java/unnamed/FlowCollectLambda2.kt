/*
 * Emits every value of the held response flow into the given collector, suspending until that flow
 * completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlowCollectLambda2(
    private val enabled: Boolean,
    private val helper: RetryInterceptor2,
    private val source: OperationRequest<Any>,
    private val flow: Flow<OperationResponse<Any>>
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(flow)
    }
}
