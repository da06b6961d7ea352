/*
 * Serves two callbacks for one fragment. It names each tab for a TabLayoutMediator from the pager
 * adapter's titles, and it answers toolbar menu clicks by navigating to the employee search
 * screen. Each callback casts the same fragment to a different concrete type, so an instance suits
 * only the role that matches its fragment.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.observationChecklist.ObservationChecklistParentFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DashboardToolbarHandler(
    private val fragment: Fragment
) : Toolbar.OnMenuItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // When the mediator configures tabs, the binding must already be set and the pager's
        // adapter must be a TabPagerAdapter.
        tab.text = (fragment as ObservationChecklistParentFragment).binding!!.viewPager.adapter.let {
            (it as TabPagerAdapter).getTitle(position)
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        (fragment as CheckInsDashboardFragment).findNavController()
            .navigate(R.id.showSearchEmployeeFragment, null, null)
        // Every menu item click is reported as handled, whichever item was pressed.
        return true
    }
}
