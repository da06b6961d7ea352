package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

suspend fun <T : Any> Source<T>.collectIncreasingIndexValues(collector: FlowCollector<LoadResult<T>>) {
    // Stops at the first null, so the collector never receives null.
    items.takeWhile { it != null }
        .collect(IncreasingIndexCollector<T>(collector))
}

/**
 * Collects indexed values.
 *
 * This collector filters values by index to ensure that only those with indices greater than the
 * previously processed ones are emitted. It tracks the last observed index and uses this state
 * to prevent older or out-of-order updates from being processed.
 *
 * @param T The type of the content being observed.
 * @property collector The downstream [FlowCollector] to which filtered values are emitted.
 */
private class IncreasingIndexCollector<T>(
    private val collector: FlowCollector<LoadResult<T>>,
) : FlowCollector<IndexedValue<LoadResult<T>>?> {
    /**
     * Starts at the minimum so the first index always passes.
     */
    private var lastIndex = Int.MIN_VALUE

    override suspend fun emit(value: IndexedValue<LoadResult<T>>?) {
        val indexed = value!!
        // Strictly greater drops repeats and older indices; indices 0, 2, 1, 3 emit 0, 2, 3.
        if (indexed.index > lastIndex) {
            collector.emit(indexed.value)
            // Advanced only after the emit returns, so a throwing emit leaves the index unchanged.
            lastIndex = indexed.index
        }
    }
}
