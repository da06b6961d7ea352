/*
 * Suspend function that ignores its collector and emits nothing, returning immediately.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // No operation
    }
}
