/*
 * Handles refreshes for session details: onRefresh builds a training key from the navigation
 * session id and launches refreshSessionDetails, and onComplete calls complete(null) on the
 * binding.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.ilt.SessionDetailsFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SessionRefreshHandler(private val owner: Any) : SwipeRefreshLayout.OnRefreshListener, RefreshCallback {

    override fun onRefresh() {
        // The owner must be a SessionDetailsFragment here and a SessionContract.Callback in
        // onComplete, or the cast throws.
        val fragment = owner as SessionDetailsFragment
        val trainingKey = fragment.getViewModel()
            .makeTrainingKey(fragment.getNavArgs().sessionLoId)
        val viewModel = fragment.getViewModel()
        val sessionLoId = fragment.getNavArgs().sessionLoId
        val sessionFlag = fragment.getNavArgs().sessionFlag

        // The refresh runs in viewModelScope, so it is tied to the view model's lifetime.
        viewModel.viewModelScope.launch {
            refreshSessionDetails(
                viewModel = viewModel,
                sessionLoId = sessionLoId,
                trainingKey = trainingKey,
                sessionFlag = sessionFlag
            )
        }
    }

    override fun onComplete(callback: LoadTask) {
        val fragment = owner as SessionContract.Callback
        fragment.binding.complete(null)
    }
}
