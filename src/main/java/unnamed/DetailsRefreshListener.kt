/*
 * On a swipe-to-refresh gesture, builds the training key from the fragment's loId and asks the
 * details view model to refresh that training for its loType, passing false.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment

class DetailsRefreshListener(private val fragment: LoDetailsModernBaseFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment) {
            var key = detailsFragmentViewModel.makeTrainingKey(args.loId)
            detailsFragmentViewModel.refreshTraining(key, args.loType, false)
        }
    }
}
