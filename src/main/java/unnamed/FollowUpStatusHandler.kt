/*
 * Handles a follow-up's checked change. When the network is available, it asks the fragment's view
 * model to toggle completion. Otherwise it only shows an offline toast and never calls the view
 * model.
 */
package unnamed

import unnamed.FragmentUtils.showToastRes
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.FollowUpModel

class FollowUpStatusHandler(private val fragment: FollowUpsFragment) : (FollowUpModel, Boolean) ->
Unit {
    override fun invoke(followUp: FollowUpModel, isChecked: Boolean) {
        with(fragment) {
            if (viewModel.networkUtil.isNetworkAvailable()) {

                viewModel.toggleFollowUpCompletion(followUp, isChecked)

            } else {
                showToastRes(R.string.you_re_currently_offline)
            }
        }
    }
}
