/*
 * Collects the view model's team-member paging flow and passes each snapshot to EventHandler,
 * which submits it to the adapter.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

internal class WhileSubscribedStateCollector(
    private val fragment: TeamGoalMemberListFragment,
) {
    suspend fun collect() {

        fragment.viewModel.run {
            // Each collect call creates a new StateFlow in viewModelScope that starts at null,
            // which EventHandler skips, and keeps upstream active only while subscribed;
            // collectLatest cancels a pending submit when newer data arrives.
            teamMemberFlow
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(),
                    null
                )
                .collectLatest { pagingState ->
                    EventHandler(fragment, pagingState).handle()
                }
        }
    }
}
