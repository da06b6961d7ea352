package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NonBlankStringFlow(private val `this$0`: MutableStateFlow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A non-String value throws ClassCastException; a StateFlow never completes, so this runs
        // until cancelled.
        `this$0`.collect { value ->
            // Single-character values are skipped; empty and longer values pass through
            if ((value as String).length == 0 || value.length > 1) collector.emit(value)
        }
    }
}
