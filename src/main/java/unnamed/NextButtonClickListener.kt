package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment

/**
 * "View all" of the dashboard's upcoming meetings: opens the list of upcoming meetings.
 */
class NextButtonClickListener(private val fragment: CheckInsDashboardFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_checkInsDashboardFragment_to_upcomingCheckInsFragment)
    }
}
