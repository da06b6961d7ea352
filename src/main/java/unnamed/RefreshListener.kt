package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.transcript.LearningsFragment

class RefreshListener(private val fragment: LearningsFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        AppLogger.log("REVAMP-----REFRESHING")
        fragment.viewModel.refreshTranscripts()
        // Besides reloading transcripts, emitting Unit on refreshTrigger notifies whatever
        // observes the shared view model.
        fragment.sharedViewModelLazy.value.refreshTrigger.value = Unit
    }
}
