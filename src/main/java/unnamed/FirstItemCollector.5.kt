package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list becomes one emission of firstOrNull, so an empty list emits null.
 */
class FirstItemCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) = collector.emit(value.firstOrNull())
}
