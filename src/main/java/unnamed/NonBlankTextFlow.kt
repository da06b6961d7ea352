/*
 * Wraps a flow of search filter states and passes on only the states whose trimmed query has at
 * least two characters.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankTextFlow(val upstream: Flow<SearchFilterState>) : Flow<SearchFilterState> {
    override suspend fun collect(collector: FlowCollector<SearchFilterState>) = upstream.collect(NonBlankTextCollector(collector))

    class NonBlankTextCollector(val collector: FlowCollector<SearchFilterState>) : FlowCollector<SearchFilterState> {
        override suspend fun emit(value: SearchFilterState) {
            // Example: " a" trims to "a", which has length 1 and is dropped. " ab" trims to "ab",
            // which has length 2 and passes.
            if (value.query.trim().length >= 2)
                collector.emit(value)
        }
    }
}
