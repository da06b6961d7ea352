package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Emits null first, then every upstream value folded into the previous result.
 */
internal class LatestCombiner(
    private val flow: Flow<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?
) {

    suspend fun collectInto(collector: FlowCollector<Any?>) {
        val result = Ref.ObjectRef<Any?>()
        result.element = null
        // The null goes out before upstream is collected, so transform first gets null as its
        // accumulator.
        collector.emit(null)
        flow.collect(LatestCombineCollector(result, transform, collector))
    }
}
