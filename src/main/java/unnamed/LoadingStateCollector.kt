/*
 * While the fragment is at least STARTED, collects the view model's UI state to show or hide the
 * progress bar and to report errors as toasts.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun FollowUpsFragment.LoadingStateCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels handling of a state as soon as a newer one arrives.
        viewModel.uiStateFlow.collectLatest { item ->
            binding!!.apply {
                if (item.isLoading) {
                    customProgressBarId.progressBar.show()
                } else {
                    customProgressBarId.progressBar.hide()
                }

                if (item.isError) {
                    if (item.message.isBlank()) {
                        // A blank message falls back to a generic string resource.
                        showToast(0, this@LoadingStateCollector, message = this@LoadingStateCollector.getString(R.string.login_something_went_wrong))
                    } else {
                        showToast(1, this@LoadingStateCollector, message = item.message)
                    }
                    // Clearing the flags after the toast shows each error once. The new state is
                    // collected again with isError false, and isLoading false hides the progress
                    // bar.
                    viewModel.uiStateFlow.update { currentState ->
                        currentState.copy(isLoading = false, isError = false, message = "")
                    }
                }
            }
        }
    }
}
