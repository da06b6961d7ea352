/*
 * While the fragment is at least STARTED, follows its view model's UI state. From that state it
 * sets the swipe-refresh spinner and the full-screen progress bar.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectEventDetailLifecycle(fragment: UnifiedEventDetailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.uiState.collectLatest {
            // The spinner is cleared only after both the detail refresh and the sessions refresh
            // have finished.
            if (!it.isRefreshing && !it.isRefreshingSessions) {
                fragment.binding.swipeRefresh.setRefreshing(false)
            }
            // The progress bar is hidden during a pull-to-refresh, so two loading indicators never
            // show at once.
            fragment.binding.progressLayout.progressBar.visibility = if (!it.isRefreshing && !it.isRefreshingSessions && (it.isLoadingDetail || it.isLoadingSessions || it.isProcessing)) View.VISIBLE else View.GONE
        }
    }
}
