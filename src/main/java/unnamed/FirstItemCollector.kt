package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<List<T>?> {
    /**
     * A null list throws NullPointerException; an empty list emits null instead of being skipped, so
     * every update reaches downstream: each list becomes one emission of firstOrNull.
     */
    override suspend fun emit(value: List<T>?) {
        collector.emit(value!!.firstOrNull())
    }
}
