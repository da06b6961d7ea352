/*
 * Collects a flow through a predicate that gets the downstream collector and so decides what to
 * emit. When the predicate returns false, an exception tagged with its own collector ends
 * collection, and only that exception is swallowed.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Just as with [kotlinx.coroutines.flow.takeWhile], collecting the original flow is aborted
 * once the [predicate] evaluates to `false`.
 */
internal suspend fun <T> FlowCollector<T>.takeWhileFlow(
    flow: Flow<T>,
    predicate: suspend (collector: FlowCollector<T>, value: T) -> Boolean,
) {
    val exception = PredicateCollector(predicate, this)
    try {
        flow.collect(ForwardingCollector(exception))
    } catch (thrown: TakeWhileAbortException) {
        // An abort from a different, nested call carries another owner, so it is rethrown to reach
        // that call.
        if (thrown.owner !== exception) throw thrown
    }
}

private class PredicateCollector<T>(
    private val predicate: suspend (collector: FlowCollector<T>, value: T) -> Boolean,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Returning true keeps the upstream flow going.
        if (predicate(downstream, value)) return
        throw TakeWhileAbortException(this)
    }
}

private class ForwardingCollector<T>(
    private val owner: PredicateCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        owner.emit(value)
    }
}
