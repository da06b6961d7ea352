package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.checkIns.FollowUpStatus

/**
 * "View all" of the dashboard's follow-ups card: opens the follow-ups dashboard with no due-date group
 * preselected.
 */
class FollowUpsViewAllClickListener(private val fragment: CheckInsDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(
            R.id.action_checkInsDashboardFragment_to_followUpsDashboardFragment,
            bundleOf("statusType" to FollowUpStatus.NONE),
            null
        )
    }
}
