/*
 * Keeps the progress bar in step with the view model's loading state while the fragment is at
 * least started, and handles a finished delete. While loading, the bar is shown. On failure, the
 * bar is hidden and a delete shows a localized reminder. On success with an action, the bar is
 * hidden and a delete pops the back stack.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Collects the check-in detail loading state while the fragment is started. */
class CheckInDetailLifecycleLambda(
    val fragment: CheckInDetailFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the fragment drops below STARTED and restarts on return, picking
        // up the current state again.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.loadingState.collectLatest { uiState ->
                if (uiState.isLoading) {
                    fragment.binding!!.progressBar.show()
                }
                val isFailed = uiState.isError
                val action = uiState.data
                if (isFailed) {
                       fragment.binding!!.progressBar.hide()
                    if (action == ItemAction.DELETE) {
                        fragment.context?.let { context ->
                            fragment.viewModel.systemMessageUtil.showReminder(
                                context,
                                fragment.viewModel.getLocalization()
                                    ?.items
                                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.title")
                                    ?: "",
                                fragment.viewModel.getLocalization()
                                    ?.items
                                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.description")
                                    ?: "",
                                R.string.alert_ok,
                            )
                        }
                    }
                    // Writing a blank state (not loading, no error, no action) stops a restart
                    // from showing the reminder again; the blank state then passes through both
                    // branches doing nothing.
                    fragment.viewModel.loadingState.update { CheckInDetailUiState(false, false, null) }
                }
                // Needs a non-null action, so the blank reset state leaves the bar untouched.
                if (!uiState.isLoading && !isFailed && action != null) {
                        fragment.binding!!.progressBar.hide()
                    when (action) {
                        // Only DELETE has a follow-up, leaving the deleted item's screen; other
                        // actions just hide the bar and reset.
                        ItemAction.DELETE -> NavHostFragment.findNavController(fragment).popBackStack()
                        else -> {}
                    }
                    // Resetting here keeps a restart from popping the back stack a second time.
                    fragment.viewModel.loadingState.update { CheckInDetailUiState(false, false, null) }
                }
            }
        }
    }
}
