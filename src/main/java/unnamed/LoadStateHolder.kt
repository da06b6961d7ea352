/*
 * Keeps the combined paging load states in a StateFlow and tells listeners in its list about each
 * change. Callers pass fresh source and mediator states to setSourceLoadStates. These are merged
 * with the previous combined state, and the refresh, prepend and append states are each resolved
 * separately. The result is stored through a compare-and-set loop.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadStateHolder {
    /**
     * A copy-on-write list lets the notification loop iterate over the listeners while the list is
     * being changed.
     */
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private val _state = MutableStateFlow<CombinedLoadStates?>(null)

    val state: StateFlow<CombinedLoadStates?> = _state.asStateFlow()

    companion object {
        // Uses the remote state unless the previous state is still loading and the remote
        // state neither finished together with the source refresh nor failed.
        private fun resolveSourceLoadState(
            previousState: LoadState,
            sourceRefreshState: LoadState,
            sourceState: LoadState,
            remoteState: LoadState?
        ): LoadState {
            // Without a mediator, the source's own state is used as it is.
            if (remoteState == null) {
                return sourceState
            }
            // Example: previous Loading, source refresh Loading, remote NotLoading keeps Loading;
            // once the source refresh also reaches NotLoading, the remote NotLoading replaces it.
            // A remote Error always replaces it.
            return if (previousState !is LoadState.Loading ||
                sourceRefreshState is LoadState.NotLoading && remoteState is LoadState.NotLoading ||
                remoteState is LoadState.Error
            ) {
                remoteState
            } else {
                previousState
            }
        }
    }

    private fun mergeLoadStates(
        previous: CombinedLoadStates?,
        sourceLoadStates: LoadStates,
        mediatorLoadStates: LoadStates?
    ): CombinedLoadStates {
        // With no previous state, each field counts as NotLoading, so the first merge takes the
        // mediator state whenever a mediator exists.
        val notLoading = LoadState.NotLoading(endOfPaginationReached = false)
        // The source refresh state is passed as sourceRefreshState for all three fields, so
        // prepend and append also wait on the source refresh.
        return CombinedLoadStates(
            refresh = resolveSourceLoadState(
                previousState = previous?.refresh ?: notLoading,
                sourceRefreshState = sourceLoadStates.refresh,
                sourceState = sourceLoadStates.refresh,
                remoteState = mediatorLoadStates?.refresh,
            ),
            prepend = resolveSourceLoadState(
                previousState = previous?.prepend ?: notLoading,
                sourceRefreshState = sourceLoadStates.refresh,
                sourceState = sourceLoadStates.prepend,
                remoteState = mediatorLoadStates?.prepend,
            ),
            append = resolveSourceLoadState(
                previousState = previous?.append ?: notLoading,
                sourceRefreshState = sourceLoadStates.refresh,
                sourceState = sourceLoadStates.append,
                remoteState = mediatorLoadStates?.append,
            ),
            source = sourceLoadStates,
            mediator = mediatorLoadStates
        )
    }

    fun setSourceLoadStates(sourceLoadStates: LoadStates, mediatorLoadStates: LoadStates?) {
        updateState { previous ->
            mergeLoadStates(
                previous = previous,
                sourceLoadStates = sourceLoadStates,
                mediatorLoadStates = mediatorLoadStates,
            )
        }
    }

    private fun updateState(
        update: (previous: CombinedLoadStates?) -> CombinedLoadStates?
    ) {
        var previous: CombinedLoadStates?
        var next: CombinedLoadStates?
        do {
            // If another thread changes _state between this read and compareAndSet, the loop reads
            // again and recomputes from the newer value.
            previous = _state.value
            next = update(previous)
            // Only dispatch a change if the state has actually changed.
            if (previous == next) {
                // An equal result returns without writing or notifying listeners.
                return
            }
        } while (!_state.compareAndSet(previous, next))
        // Listeners run on the caller's thread, and only after the new value is stored; a null
        // result is stored but not dispatched.
        if (next != null) {
            for (listener in listeners) {
                listener(next)
            }
        }
    }
}
