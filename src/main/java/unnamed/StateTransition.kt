/*
 * Advances a LoadingStage by at most one step, based on paging CombinedLoadStates. INITIAL or
 * PRESENTED moves to REMOTE_LOADING when the mediator's refresh is loading. REMOTE_LOADING moves
 * to SOURCE_LOADING when the source refresh is loading, which then returns to PRESENTED once that
 * refresh is not loading.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class StateTransition {
    suspend operator fun invoke(state: LoadingStage, loadStates: CombinedLoadStates): LoadingStage {
        when (state) {
            LoadingStage.PRESENTED, LoadingStage.INITIAL -> {
                // A null mediator makes this check false, so without a mediator the stage stays at
                // INITIAL or PRESENTED.
                if (loadStates.mediator?.refresh is LoadState.Loading) {
                    return LoadingStage.REMOTE_LOADING
                }
            }

            LoadingStage.REMOTE_LOADING -> {
                if (loadStates.source.refresh is LoadState.Loading) {
                    return LoadingStage.SOURCE_LOADING
                }
            }

            LoadingStage.SOURCE_LOADING -> {
                if (loadStates.source.refresh is LoadState.NotLoading) {
                    return LoadingStage.PRESENTED
                }
            }
        }
        // If no condition is met, the current stage is kept.
        return state
    }
}
