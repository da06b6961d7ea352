/*
 * While the fragment is at least started, the submit button is disabled during loading and enabled
 * otherwise, and collection restarts on each start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import kotlinx.coroutines.flow.collectLatest

class FragmentStartedCollector(private val fragment: AddEditMeetingDetailFragment) {
  suspend fun collect() {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { this@FragmentStartedCollector.fragment.viewModel.loading.collectLatest { fragment.binding!!.submitButton.isEnabled = !it } }
  }
}
