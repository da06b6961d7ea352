package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<List<T>?> {
    /**
     * A null list throws NullPointerException; an empty list emits null.
     */
    override suspend fun emit(value: List<T>?) {
        collector.emit(value!!.firstOrNull())
    }
}
