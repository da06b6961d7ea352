/*
 * Sends a click on the view it is attached to on to buttonCreate, so both share one click path.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment

internal class DashboardClickForwarder(private val fragment: CheckInsDashboardFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding!!.apply {
            buttonCreate.performClick()
        }
    }
}
