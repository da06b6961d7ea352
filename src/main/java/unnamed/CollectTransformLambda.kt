/*
 * Turns a flow into a running fold. Invoking it with a downstream collector collects the source
 * through an accumulating collector. That collector forwards the first value unchanged, then for
 * each later value the transform of the last forwarded result with it. Every invocation builds a
 * new accumulator, so separate collections share no state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectTransformLambda(
    private val source: Flow<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        source.collect(
            AccumulatingCollector<Any?>(
                transform,
                collector
            )
        )
    }

    // Emits the first value as is, then each value combined with the previous result.
    class AccumulatingCollector<T>(
        private val transform: suspend (Any?, Any?) -> Any?,
        private val collector: FlowCollector<Any?>
    ) : FlowCollector<T> {
        private var accumulator: Any? = UnsetMarker.VALUE

        override suspend fun emit(value: T) {
            val accumulator = accumulator
            // The check is by identity against the marker, so a null first value still counts as a
            // result, and later values are transformed with it.
            val accumulator2: Any? = if (accumulator === UnsetMarker.VALUE) {
                value
            } else {
                transform(accumulator, value)
            }
            this.accumulator = accumulator2
            collector.emit(accumulator2)
        }
    }
}
