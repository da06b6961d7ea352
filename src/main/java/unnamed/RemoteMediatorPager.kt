/*
 * Queues remote paging loads per LoadType inside PagingStateHolder.updateState blocks and launches
 * a coroutine loop in scope when a request is newly queued. observePagingState turns a pending
 * refresh flag into a REFRESH dispatch. awaitInitialLoad applies a default refresh state update
 * when the mediator asks to launch an initial refresh.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteMediatorPager<Key : Any, Value : Any>(
    val scope: CoroutineScope,
    val remoteMediator: PagingSource<Key, Value>,
) : PagingObserver {

    val callbacks: PagingStateHolder<Key, Value> = PagingStateHolder()
    val loadStates: WorkQueue = WorkQueue(false)

    override fun observePagingState(pagingState: PagingState<Key, Value>) {
        callbacks.updateState {
            // The flag is cleared before dispatching so later state updates do not dispatch the
            // same refresh again.
            if (refreshPending) {
                refreshPending = false
                dispatch(callbacks, LoadType.REFRESH, pagingState)
            }
        }
    }

    suspend fun awaitInitialLoad(): Any {
        val result = remoteMediator.initialize()
        if (result == PagingSource.InitialLoadAction.LAUNCH_INITIAL_REFRESH) {
            callbacks.updateState(RefreshLoadStateLambda.Default)
        }
        return result
    }

    fun dispatch(accessor: PagingStateHolder<Key, Value>, loadType: LoadType, pagingState: PagingState<Key, Value>) {
        val shouldSchedule = accessor.updateState {
            val pendingRequests = pendingRequests
            var queuedNow = false
            // A request already queued for this type just takes the newer paging state and
            // launches nothing.
            val existing = pendingRequests.firstOrNull { it.loadType == loadType }
            if (existing != null) {
                existing.pagingState = pagingState
            } else {
                val blockState = blockStates[loadType.ordinal]
                // A non-refresh type that is blocked until refresh is queued without launching a
                // loop.
                if (blockState == BlockedState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                    pendingRequests.add(PendingRequest(loadType, pagingState))
                } else if (blockState == BlockedState.UNBLOCKED || loadType == LoadType.REFRESH) {
                    if (loadType == LoadType.REFRESH) {
                        setRemoteState(LoadType.REFRESH, null)
                    }
                    // queuedNow holds the result of the add, and a loop is launched only when it
                    // is true.
                    if (remoteStates[loadType.ordinal] == null) {
                        queuedNow = pendingRequests.add(PendingRequest(loadType, pagingState))
                    }
                }
            }
            queuedNow
        }
        // REFRESH runs refreshLoop, and every other type runs processorLoop.
        if (shouldSchedule) {
            when (loadType) {
                LoadType.REFRESH -> scope.launch { refreshLoop(this@RemoteMediatorPager) }
                else -> scope.launch { processorLoop(this@RemoteMediatorPager) }
            }
        }
    }

    fun requestLoad(loadType: LoadType, pagingState: PagingState<Key, Value>) {
        dispatch(callbacks, loadType, pagingState)
    }
}
