/*
 * Takes an indexed snapshot of the source's items, starts the source's producer, then emits each
 * snapshot entry to the collector in order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexedValueCollector(
    private val source: IndexedSource<Any?>
) {
    suspend fun collect(collector: FlowCollector<IndexedValue<Any?>>) {
        val items = source.items.snapshotIndexed()
        source.producer.start()
        items.forEach {
            collector.emit(it)
        }
    }
}
