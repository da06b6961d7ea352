/*
 * Click listener bound to one participant at construction, so each row needs its own instance to
 * open that participant's detail graph.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import android.view.View
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Opens the detail screen of the clicked participant.
 */
class ParticipantClickListener(
    private val dashboardFragment: CheckInsDashboardFragment,
    private val participant: CheckInsUserModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is ignored; only the stored participant goes into the directions.
        val actionCheckInsDashboardFragmentToGraphParticipantDetail = GraphParticipantDetailDirections(participant)
        dashboardFragment.findNavController().navigate(actionCheckInsDashboardFragmentToGraphParticipantDetail)
    }
}
