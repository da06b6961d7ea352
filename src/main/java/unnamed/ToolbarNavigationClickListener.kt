package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment

/**
 * The dashboard toolbar's navigation (up) button: leaves the check-ins.
 */
class ToolbarNavigationClickListener(private val fragment: CheckInsDashboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}
