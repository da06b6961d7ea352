/*
 * Collects the check-in detail view model's uiState while the fragment is at least STARTED and
 * maps each state onto the visibility and text of the fragment's binding views. repeatOnLifecycle
 * restarts collection each time the lifecycle returns to STARTED and cancels it on stop.
 * collectLatest drops the handling of a state once a newer one arrives. Loading shows the spinner,
 * and the meetings states fill the adapter newest first. Errors show either an error view or the
 * offline state, depending on connectivity.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Implemented as a suspend function type so it can be run where a suspending block is expected.
 * invoke returns only when the lifecycle is destroyed or the calling coroutine is cancelled.
 */
class StartedLifecycleLambda(private val fragment: CheckInDetailFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collectLatest { state ->
                when (state) {
                    ConversationUiState.LoadingState -> {
                        val binding = fragment.binding
                        binding.progressBarContainer.show()
                    }

                    is ConversationUiState.MeetingsState -> {
                        // Starts from the non-empty layout; the empty branch below hides the list
                        // and buttons again.
                        val binding = fragment.binding
                        binding.progressBarContainer.hide()
                        binding.recyclerViewContainer.show()
                        binding.buttonLayout.show()
                        binding.emptyState.hide()
                        if (state.meetings.isEmpty()) {
                            binding.recyclerViewContainer.hide()
                            binding.buttonLayout.hide()

                            // Looks up the current user's participant entry by the id as a string.
                            // A null anywhere in the chain leaves currentAccess null.
                            val currentAccess =
                                fragment.viewModel.conversation.value?.participantData?.get(
                                    fragment.viewModel.currentUser.id.toString()
                                )?.access

                            // Only an access exactly equal to "View" gets the no-meeting message.
                            // Any other value, null included, gets the empty state with a date
                            // picker on footerText.
                            if (currentAccess == "View") {
                                binding.shareCheckInEmptyState.show()
                                binding.valueText.text =
                                    fragment.getString(R.string.no_meeting_found)
                                binding.labelText.text = fragment.getString(
                                    R.string.share_checkin_no_meeting_description
                                )
                            } else {
                                binding.emptyState.show()
                                binding.footerText.setOnClickListener(
                                    DatePickerClickListener(fragment)
                                )
                                // Both listeners are set again each time an empty MeetingsState
                                // arrives.
                                FragmentResultHelper.setFragmentResultListener(
                                    fragment,
                                    "genericDateRequest",
                                    DateRequestListener(fragment)
                                )
                            }
                        } else {
                            // newest meeting first
                            fragment.adapterLazy.value.submitList(
                                state.meetings.sortedWith { a, b ->
                                    compareValues(b.meetingDate, a.meetingDate)
                                }
                            )
                        }
                    }

                    is ConversationUiState.RefreshedState -> {
                        val binding = fragment.binding
                        binding.progressBarContainer.hide()
                        // An empty refresh shows the offline state, not the empty state that
                        // MeetingsState uses.
                        if (state.meetings.isEmpty()) {
                            CheckInDetailFragment.showOfflineState(fragment)
                        } else {
                            binding.recyclerViewContainer.show()
                            fragment.adapterLazy.value.submitList(
                                state.meetings.sortedWith { a, b ->
                                    compareValues(b.meetingDate, a.meetingDate)
                                }
                            )
                            binding.itemsList.layoutManager?.E0(0)
                        }
                    }

                    ConversationUiState.ErrorState -> {
                        val binding = fragment.binding
                        binding.progressBarContainer.hide()
                        // The error view is shown only while connected. Without a connection, the
                        // same offline state as an empty refresh is shown.
                        if (fragment.viewModel.networkConnectivity.isConnected()) {
                            binding.offlineState.show()
                            binding.recyclerViewContainer.hide()
                            binding.iconImage.setImageDrawable(
                                fragment.resources.getDrawable(
                                    R.drawable.ic_error_traingle,
                                    null
                                )
                            )
                            binding.descriptionText.text =
                                fragment.getString(R.string.login_something_went_wrong)
                            binding.nameText.text = fragment.getString(R.string.data_error)
                        } else {
                            CheckInDetailFragment.showOfflineState(fragment)
                        }
                    }
                }
            }
        }
    }
}
