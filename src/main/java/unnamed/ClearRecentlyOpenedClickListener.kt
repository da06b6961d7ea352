/*
 * Handles a click in one of two ways. When type is 0, it opens the follow-ups dashboard with the
 * status argument set to DUE_LATER. For any other type, it starts a SearchClickTask in the search
 * fragment's ViewModel scope.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.zalnovik.learning.search.modern.SearchModernFragment
import kotlinx.coroutines.launch
import unnamed.BundleBuilder.createBundle

class ClearRecentlyOpenedClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.findNavController().navigate(
                    R.id.action_checkInsDashboardFragment_to_followUpsDashboardFragment,
                    createBundle("statusType" to FollowUpStatus.DUE_LATER),
                    null
                )
            }
            else -> with(fragment as SearchModernFragment) {
                // The cast throws if the fragment isn't a SearchModernFragment. The task runs in
                // the ViewModel's scope rather than the view's.
                viewModel.viewModelScope.launch(block = SearchClickTask(viewModel))
            }
        }
    }
}
