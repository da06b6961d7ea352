package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment

/**
 * "Get started" of the dashboard's first-time experience: opens the create check-in flow when the
 * device is online.
 */
class DashboardEmptyStateClickListener(private val fragment: CheckInsDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.requireContext().checkNetworkOrToast()) {
            fragment.findNavController().navigate(R.id.navigateToCreateCheckInFlow, null, null)
        }
    }
}
