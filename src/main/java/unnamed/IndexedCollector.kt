/*
 * Passes each indexed load result first to the sink's flow and then to its consumer.
 */
package unnamed

import kotlin.collections.IndexedValue

import kotlinx.coroutines.flow.FlowCollector

internal class IndexedCollector<T>(
    private val sink: IndexedSink<T>
) : FlowCollector<IndexedValue<LoadResult<T>>> {

    suspend fun collectIndexed(value: IndexedValue<LoadResult<T>>) {
        sink.flow.emit(value)
        // The consumer runs only after the emit to sink.flow has returned.
        sink.consumer.consume(value)
    }

    override suspend fun emit(value: IndexedValue<LoadResult<T>>) = collectIndexed(value)
}
