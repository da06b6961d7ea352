package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FirstItemCollector<T>(private val downstream: FlowCollector<T?>) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        // An empty list emits null instead of being skipped, so every update reaches downstream.
        downstream.emit(value.firstOrNull())
    }
}
