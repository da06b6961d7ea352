package unnamed

import androidx.navigation.fragment.findNavController

import android.view.View
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * A click listener for a check-in participant.
 *
 * @property fragment The CheckInsDashboardFragment that this click listener is associated with.
 * @property participant The CheckInsUserModel representing the participant that was clicked.
 */
class CheckInParticipantClickListener(private val fragment: CheckInsDashboardFragment, val participant: CheckInsUserModel) :
    View.OnClickListener {

    /**
     * Called when the participant view is clicked.
     *
     * @param v The View that was clicked.
     */
    override fun onClick(v: View?) {
        // Navigate to the participant detail with the selected participant
        fragment.findNavController().navigate(GraphParticipantDetailDirections(participant))
    }
}
