/*
 * Passes each adapter load state to a new LoadingStateUpdater; collectLatest cancels an unfinished
 * update when a newer state arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

internal class ViewModelStateCollector(private val fragment: TeamGoalMemberListFragment) {

    suspend fun collect() {
        fragment.teamMemberAdapterLazy.value.run {
            loadStateFlow.collectLatest { state ->
                LoadingStateUpdater(fragment, state).update()
            }
        }
    }
}
