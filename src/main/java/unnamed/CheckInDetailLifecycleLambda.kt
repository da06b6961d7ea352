package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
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
        // Collection runs only while STARTED and restarts on each return. collectLatest drops
        // handling of an older state once a newer one arrives.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.loadingState.collectLatest { uiState ->
                if (uiState.isLoading) {
                    // binding!! throws if the view binding is null when a state arrives.
                    ViewVisibilityUtils.show(fragment.binding!!.progressBarContainer)
                }
                val isFailed = uiState.isFailed
                val action = uiState.action
                if (isFailed) {
                       // On failure the spinner is hidden. A failed delete also shows a reminder,
                       // with empty text for missing localization keys, and only if a context is
                       // attached.
                       ViewVisibilityUtils.hide(fragment.binding!!.progressBarContainer)
                    if (action == ItemAction.DELETE) {
                        fragment.context?.let { context ->
                            fragment.viewModel.systemMessageUtil.showReminder(
                                context = context,
                                title = fragment.viewModel.localization
                                    ?.items
                                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.title")
                                    ?: "",
                                description = fragment.viewModel.localization
                                    ?.items
                                    ?.get("Perf.Check-Ins.UsersView.deleteConversation.description")
                                    ?: "",
                                positiveStringResourceId = R.string.alert_ok,
                            )
                        }
                    }
                    // The reset state is neither loading, failed nor carrying an action, so it
                    // matches no branch and each result is handled once.
                    fragment.viewModel.loadingState.update { CheckInDetailUiState(false, false, null) }
                }
                // Success path: loading finished, no failure, and an action is pending. Only
                // DELETE navigates back.
                if (!uiState.isLoading && !isFailed && action != null) {
                        ViewVisibilityUtils.hide(fragment.binding!!.progressBarContainer)
                    when (action) {
                        ItemAction.DELETE -> NavigationUtils.findNavController(fragment).popBackStack()
                        else -> {}
                    }
                    fragment.viewModel.loadingState.update { CheckInDetailUiState(false, false, null) }
                }
            }
        }
    }
}
