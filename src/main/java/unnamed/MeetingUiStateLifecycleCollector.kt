/*
 * Keeps the meeting detail screen in sync with its view model's uiState while the fragment is at
 * least STARTED. repeatOnLifecycle restarts collection each time the fragment starts and cancels
 * it on stop. Each emission toggles the loader, then handles the state's action: an error on a
 * delete shows a reminder, and a successful delete navigates back. Once an error or action has
 * been handled, the state is reset.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MeetingUiStateLifecycleCollector(
    private val fragment: MeetingDetailFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MeetingDetailStateObserver(fragment).collect()
        }
    }

    private class MeetingDetailStateObserver(
        private val fragment: MeetingDetailFragment
    ) {
        suspend fun collect() {
            // collectLatest cancels an unfinished handle when a newer state arrives.
            fragment.meetingViewModel.uiState.collectLatest { state ->
                MeetingDetailUiStateCollector(fragment).handle(state)
            }
        }
    }

    private class MeetingDetailUiStateCollector(
        private val fragment: MeetingDetailFragment
    ) {
        suspend fun handle(state: MeetingUiState) {
            // Requires a non-null binding; the !! throws otherwise.
            val binding = fragment.binding!!

            // Loader
            if (state.isLoading) {
                binding.progressBarContainer.show()
            } else {
                binding.progressBarContainer.hide()
            }

            val action = state.action
            val hasError = state.hasError

            // On error, only DELETE_MEETING shows a reminder, and only while the fragment has a
            // context. Its localized title and message each default to an empty string.
            if (hasError) {
                when (action) {
                    MeetingDetailAction.DELETE_MEETING -> {
                        fragment.context?.let { context ->
                            fragment.meetingViewModel.systemMessageUtil.showReminder(
                                context,
                                fragment.meetingViewModel.getLocalization()?.items?.get("Perf.Check-Ins.Shared.generalErrorTitle") ?: "",
                                fragment.meetingViewModel.getLocalization()?.items?.get("Perf.Check-Ins.CurrentConversation.deleteMeeting.errorMessage") ?: "",
                                R.string.alert_ok
                            )
                        }
                    }

                    else -> {}
                }

                // Resetting to not loading, no error and no action keeps the same error from being
                // handled again.
                fragment.meetingViewModel.uiState.update {
                    MeetingUiState(false, false, null)
                }
            }

            // A finished, error-free action is consumed: DELETE_MEETING pops the back stack, and
            // any action then resets the state the same way.
            if (!state.isLoading && !hasError && action != null) {
                when (action) {
                    MeetingDetailAction.DELETE_MEETING -> {
                        fragment.findNavController().popBackStack()
                    }
                    else -> {}
                }

                fragment.meetingViewModel.uiState.update {
                    MeetingUiState(false, false, null)
                }
            }
        }
    }
}
