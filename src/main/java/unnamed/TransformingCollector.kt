/*
 * Emits one downstream value for each upstream wk2, namely the result of calling its a with
 * transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(private val collector: FlowCollector<Any?>, private val transform: suspend (Any?) -> Any?) : FlowCollector<wk2> {
    override suspend fun emit(value: wk2) {
        collector.emit(value.a(transform))
    }
}
