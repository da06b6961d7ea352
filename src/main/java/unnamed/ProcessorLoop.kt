/*
 * Inside loadStates.runExclusive(1), this repeatedly takes the next pending (type, holder) from
 * callbacks, runs remoteMediator.load on it and records the result in the queue. It stops when
 * nothing is pending.
 */
package unnamed

import androidx.paging.LoadState

suspend fun RemoteMediatorPager<Any?, Any?>.processorLoop() {
    loadStates.runExclusive(1) {
        while (true) {
            // A null from nextPending returns from the whole runExclusive block, not just this
            // iteration.
            val (type, holder) = callbacks.withState { it.nextPending() } ?: return@runExclusive

            val result = remoteMediator.load(type, holder)

            when (result) {
                is MediatorSource.LoadResult.Status2    -> callbacks.withState { queue ->
                    queue.clearPending(type)
                    // An unsuccessful Status2 only clears the pending mark, with no COMPLETED
                    // state and no error.
                    if (result.success) {
                        queue.setState(type, LoadQueue.ItemState.COMPLETED)
                    }
                }
                is MediatorSource.LoadResult.Error   -> callbacks.withState { queue ->
                    queue.clearPending(type)
                    queue.setError(type, LoadState.Error(result.throwable))
                }
                else -> {  }
            }
        }
    }
}
