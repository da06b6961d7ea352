/*
 * Adapts a SharedFlow into a suspend function that takes a FlowCollector2, wrapping the target in
 * a standard FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Re-emits every value of the shared flow into the given collector.
class FlowCollectionCoroutine<T>(
    private val sharedFlow: SharedFlow<T>
) : suspend (FlowCollector2<T>) -> Any? {

    override suspend fun invoke(collector: FlowCollector2<T>): Any? {
        // SharedFlow.collect never completes normally, so this suspends until the coroutine is
        // cancelled and never returns a value.
        return sharedFlow.collect(
            FlowValueForwarder(collector)
        )
    }

    private class FlowValueForwarder<T>(
        private val collector: FlowCollector2<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(
                value = value
            )
        }
    }
}
