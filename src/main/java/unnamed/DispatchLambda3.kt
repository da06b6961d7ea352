/*
 * Holds one target and a kind number, and on invoke runs the action chosen by kind. Kind 0 returns
 * GenericProxies.forClient for an APIChromeClient, kind 1 starts deleting a meeting from a
 * MeetingDetailFragment, and kind 2 builds a TeamMemberAdapter for a SelectTeamMemberFragment. Any
 * other value returns the TrainingDetail box from a TrainingRepository's store. target is cast to
 * the type its kind expects, so a mismatched pair fails with a ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.courseplayer.APIChromeClient
import com.zalnovik.learning.goals.SelectTeamMemberFragment
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DispatchLambda3(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> APIChromeClient.GenericProxies.forClient(target as APIChromeClient)
            1 -> {
                val fragment = target as MeetingDetailFragment
                val viewModel = fragment.getMeetingViewModel()
                val conversationId = fragment.getNavArgs().conversationId
                val meetingId = fragment.getNavArgs().meetingId
                var value: ViewState2
                // The compare-and-set loop replaces the UI state with a DELETE_MEETING state
                // whatever the previous value was, retrying if another writer changed it in
                // between; only then is the delete coroutine launched.
                do {
                    value = viewModel.uiState.value
                } while (!viewModel.uiState.compareAndSet(value, ViewState2(true, false, ViewMode.DELETE_MEETING)))

                ViewModelExtensions.viewModelScope(viewModel)
                    .launch(
                        block = DeleteMeetingCoroutine(viewModel, conversationId, meetingId, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                Unit
            }
            2 -> {
                val fragment = target as SelectTeamMemberFragment
                val callback = FragmentLambda(fragment, 3)
                val data: List<AssignTeamMembersResponse.AssignTeamMember> =
                    fragment.getTeamArgs().response.data ?: ArrayList()
                val assignedCount = fragment.getTeamArgs().assignedCount
                val totalCount = fragment.getTeamArgs().totalCount
                val settings = fragment.sessionLazy.value.settings
                val portal = fragment.sessionLazy.value.session.portal
                val colorUtils = fragment.colorUtils
                TeamMemberAdapter(callback, data, assignedCount, totalCount, settings, portal, colorUtils)
            }
            else -> (target as TrainingRepository).boxStore.boxFor(TrainingDetail::class.java)
        }
    }
}
