package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringCollector(val collector: FlowCollector<String>) : FlowCollector<String> {
    // Passes on every value except single-character strings
    override suspend fun emit(value: String) {
        // For example, "" and "ab" pass, while "a" is dropped.
        if (value.isNotEmpty() && value.length <= 1) return
        collector.emit(value)
    }
}
