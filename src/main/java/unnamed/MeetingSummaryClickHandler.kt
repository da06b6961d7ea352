/*
 * Opens the check-in detail screen for a tapped meeting summary, passing the conversation target
 * id or an empty string when the id is null.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel

class MeetingSummaryClickHandler(
    private val fragment: CheckInsDashboardFragment
) : Function1<MeetingsSummaryModel, Unit> {

    override operator fun invoke(model: MeetingsSummaryModel) {
        val id = model.conversation.target.id.orEmpty()
        val direction = ActionCheckInsDashboardToCheckinsDetail(id)
        fragment.findNavController().navigate(direction)
    }
}
