/*
 * Guards a LoadStateTracker with a lock and republishes its refresh, prepend and append states
 * through a StateFlow after each updateState block.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the load states of a [LoadStateTracker] and publishes them after every [updateState] call.
 */
public class PagingStateHolder<Key : Any, Value : Any> {
  @JvmField public val lock = ReentrantLock()

  @JvmField public val state = MutableStateFlow(LoadStates.IDLE)

  @JvmField public val pagingSource = LoadStateTracker<Key, Value>()

  public fun <R> updateState(block: LoadStateTracker<Key, Value>.() -> R): R {
    with(pagingSource) {
      try {
        lock.lock()
        val result = block()

        val refresh = getLoadState(LoadType.REFRESH)
        val append = getLoadState(LoadType.APPEND)
        val prepend = getLoadState(LoadType.PREPEND)

        // Published while the lock is still held, so stored values follow the order updates ran.
        // If block throws, nothing is published, but finally still unlocks.
        state.value = LoadStates(refresh, prepend, append)

        return result
      } finally {
        lock.unlock()
      }
    }
  }
}
