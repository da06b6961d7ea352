/*
 * Forwards each emitted list downstream as its first element, or null when the list is empty.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FirstUserCollector<T>(private val downstream: FlowCollector<T?>) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        downstream.emit(value.firstOrNull())
    }
}
