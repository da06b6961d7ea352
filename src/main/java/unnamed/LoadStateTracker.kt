/*
 * Tracks paging state for each load type: a block state and an optional remote state, both indexed
 * by the load type's ordinal, plus a queue of pending requests. getLoadState derives the reported
 * state from these, and findNextUnblockedRequest picks work from the queue without removing it.
 */
package unnamed

import kotlin.collections.ArrayDeque

class LoadStateTracker<Key : Any, Value : Any> {
    val loadStates = Array(fG1.values().size) { BlockedState.UNBLOCKED }
    val remoteStates = arrayOfNulls<cG1.a>(fG1.values().size)

    var isDispatching = false

    val pendingRequests = ArrayDeque<PendingRequest<Key, Value>>()

    class PendingRequest<Key2 : Any, Value2 : Any>(
        val loadType: fG1,
        var pagingState: jm2<Key2, Value2>
    )

    fun removePendingRequests(loadType: fG1) {
        pendingRequests.removeAll { it.loadType == loadType }
    }
    fun getLoadState(
        loadType: fG1
    ): cG1 {
        val blockState = loadStates[loadType.ordinal]
        // A pending request for this type wins unless the type's block state is REQUIRES_REFRESH.
        return if (pendingRequests.any { it.loadType == loadType } &&
            blockState != BlockedState.REQUIRES_REFRESH
        ) {
            cG1.b.b
        } else {
            // Otherwise a stored remote state is used; without one, only a COMPLETED non-refresh
            // type reports cG1.c.b, and everything else reports cG1.c.c.
            remoteStates[loadType.ordinal].takeIf { it != null } ?: if (blockState == BlockedState.COMPLETED) {
                if (loadType == fG1.REFRESH) {
                    cG1.c.c
                } else {
                    cG1.c.b
                }
            } else {
                cG1.c.c
            }
        }
    }

    fun findNextUnblockedRequest(): Pair<fG1, jm2<Key, Value>>? {
        val request = pendingRequests
            .firstOrNull {
                // Refresh requests are never returned; the earliest queued request whose type is
                // UNBLOCKED is returned instead.
                it.loadType != fG1.REFRESH && loadStates[it.loadType.ordinal] == BlockedState.UNBLOCKED
            } ?: return null
        return request.loadType to request.pagingState
    }

    fun setBlockState(loadType: fG1, state: BlockedState) {
        loadStates[loadType.ordinal] = state
    }

    fun setRemoteState(loadType: fG1, state: cG1.a?) {
        remoteStates[loadType.ordinal] = state
    }

    enum class BlockedState {
        UNBLOCKED,

        COMPLETED,

        REQUIRES_REFRESH
    }
}
