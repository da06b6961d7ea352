/*
 * Handles a follow-up toggle from the dashboard. Online, it launches markFollowUp on the view
 * model's scope, passing the Boolean first and the model second. Offline, it only shows a toast
 * and changes nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import kotlinx.coroutines.launch
import unnamed.FragmentUtils.showToastRes
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import com.zalnovik.learning.models.checkIns.FollowUpModel

class FollowUpActionLambda(private val fragment: FollowUpsDashboardFragment) : Function2<FollowUpModel, Boolean, Unit> {

    override fun invoke(p1: FollowUpModel, p2: Boolean) {
        with(fragment) {
            // Marking a follow-up needs a network connection
            if (viewModel.networkUtilWrapper.isNetworkAvailable()) {
                viewModel.viewModelScope.launch { viewModel.markFollowUp(p2, p1) }
            } else {
                showToastRes(R.string.you_re_currently_offline)
            }
        }
    }
}
