package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T>(val collector: FlowCollector<T?>): FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        // A null list throws NullPointerException; an empty list emits null.
        collector.emit(value!!.firstOrNull())
    }
}
