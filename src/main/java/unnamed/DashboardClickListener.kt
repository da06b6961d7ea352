/*
 * Handles a click in one of two ways, chosen by actionType: code 0 navigates from the check-ins
 * dashboard to the follow-ups dashboard with the DUE_SOON status, and every other code clears the
 * search view model's cache.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.zalnovik.learning.search.modern.SearchModernFragment

import kotlinx.coroutines.launch

class DashboardClickListener(
  val fragment: Fragment,
  val actionType: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (actionType) {
      0 -> {
        // The caller must pass a CheckInsDashboardFragment with code 0, or this cast throws
        // ClassCastException.
        val dashboardFragment = fragment as CheckInsDashboardFragment
        NavHostFragment.findNavController(dashboardFragment).navigate(
          R.id.action_checkInsDashboardFragment_to_followUpsDashboardFragment,
          bundleOf("statusType" to FollowUpStatus.DUE_SOON),
          null
        )
      }
      else -> {
        val viewModel = (fragment as SearchModernFragment).viewModel
        // Runs in viewModelScope, so the clear is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
          viewModel.clearCache()
        }
      }
    }
  }
}
