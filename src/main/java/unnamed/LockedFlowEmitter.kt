/*
 * Reads the cache snapshot while holding the state holder's mutex, then, with the lock released,
 * emits it to the collector as a Data result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class LockedFlowEmitter(
    private val source: LockScope<Any, Any>
) {
    suspend fun emitTo(collector: FlowCollector<Any>) {
        val guarded = source.stateHolder
        val snapshot = guarded.mutex.withLock { guarded.store.cache.snapshot() }
        collector.emit(FetchResult.Data(snapshot, null))
    }
}
