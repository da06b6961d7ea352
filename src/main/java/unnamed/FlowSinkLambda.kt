package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowSinkLambda(private val widgetFlow: ScopedPagingHost<Any>) {
    /**
     * Returns at once, so the collector receives no values.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        // No emite nada al colector.
    }
}
