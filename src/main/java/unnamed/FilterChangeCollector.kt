/*
 * Re-runs the search with the current query text each time an Int is emitted, whatever that Int's
 * value is.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collector for Int
 */
class FilterChangeCollector(val filterOwner: SearchViewModel) : FlowCollector<Int> {
    override suspend fun emit(intValue: Int) {
        // Apply search
        SearchViewModel.applySearch(
            filterOwner,
            (filterOwner.queryHolder.value as MutableStateFlow<String>).value,
            true,
            false,
            false,
            60
        )
    }
}
