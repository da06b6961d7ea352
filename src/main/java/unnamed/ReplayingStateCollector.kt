package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits the values held by [DataStoreHolder.stateFlow] to a collector. The state that is current when
 * collection starts is skipped unless it already holds data or an error; failures are rethrown.
 */
class ReplayingStateCollector<T>(
    private val source: DataStoreHolder<T>
) {
    suspend fun collectTo(collector: FlowCollector<T>) {

        val initial = source.stateFlow.value
        // The store is told only when no value is held yet, so it can load one.
        if (initial !is DataValue) {
            // no data held yet: notify the store
            source.messages.send(DataStoreHolder.Message.Cached(initial))
        }

        // Matching is by identity and only while the very state seen at start repeats; once
        // another state arrives, every later one passes.
        val winner = source.stateFlow.dropWhile { value ->
            initial !is DataValue && initial !is DataError && value === initial
        }.map { state ->
            when (state) {
                is DataFailure -> throw state.exception
                is DataError -> throw state.exception
                is DataValue -> state.value
                is NoData -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        }

        collector.emitAll(winner)
    }
}
