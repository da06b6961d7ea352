package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is rethrown, so a caller sees no failure from this handler.
 */
class FlowErrorCollector(val owner: ScopedPagingHost<Any?>) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // The error is dropped; nothing is emitted or rethrown.
    }
}
