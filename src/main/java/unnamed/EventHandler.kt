/*
 * Hands one paging snapshot to the fragment's lazily created team-member adapter; a null snapshot,
 * such as the initial stateIn value, is skipped.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse

internal class EventHandler(private val fragment: TeamGoalMemberListFragment, private val pagingState: PagingData<TeamGoalTeamMemberResponse.TeamGoalTeamMember>?) {
    suspend fun handle() {
        pagingState?.let {
            // Submit the data to the adapter
            fragment.teamMemberAdapterLazy.value.submitData(it)
        }
    }
}
