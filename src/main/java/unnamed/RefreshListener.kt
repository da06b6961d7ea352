/*
 * On swipe-to-refresh, logs a verbose message, asks the fragment's view model to reload
 * transcripts, then sets the shared view model's refreshTrigger to Unit.
 */
package unnamed

import timber.log.Timber

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.transcript.LearningsFragment

class RefreshListener(private val fragment: LearningsFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        Timber.v("REVAMP-----REFRESHING")
        fragment.viewModel.refreshTranscripts()
        fragment.sharedViewModelLazy.value.refreshTrigger.value = Unit
    }
}
