/*
 * Wraps an upstream wk2 flow. Each collect runs the upstream again through a
 * TransformingCollector, so every value reaches the collector only after passing through wk2.a
 * with transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(private val flow: Flow<wk2>, private val transform: suspend (Any?) -> Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(TransformingCollector(collector, transform))
    }
}
