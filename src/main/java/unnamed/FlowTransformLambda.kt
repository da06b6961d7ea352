/*
 * Flow transform step that casts each upstream value to PagingHolder and emits it wrapped with the
 * scope in a ScopedPagingHost.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformLambda(private val source: ViewModelCoroutineScope) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, snapshot: Any?) {
        // A value that is not a PagingHolder makes the cast throw ClassCastException.
        collector.emit(ScopedPagingHost(source, snapshot as PagingHolder))
    }
}
