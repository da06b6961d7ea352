/*
 * Keeps the second tab title of a participant detail fragment in step with the archive state while
 * the fragment is at least started. repeatOnLifecycle restarts collection each time the lifecycle
 * reaches STARTED and cancels it when the lifecycle drops below that state. collectLatest abandons
 * work for a state once a newer one arrives. Empty and Success states fill the localized
 * archived-topics label with 0 or the list size, refresh adapter item 1 and re-adjust the tab
 * margins.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class ParticipantDetailStartedCollector(private val fragment: ParticipantDetailFragment) {
    suspend fun collect() {
        fragment.apply {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.archiveState.collectLatest { state ->
                    when (state) {
                        // Loading leaves the second tab title as it was.
                        CheckInsState.Loading -> {
                        }
                        is CheckInsState.Empty -> {
                            // The adapter items must hold at least two entries, since index 1 is
                            // written directly.
                            adapter.run {
                                items[1].title =
                                    state.localization?.items?.get("Perf.Check-Ins.ConversationSettings.manageTopics.archivedTopicsCountLabel")
                                        ?.format("0") ?: ""
                                notifyItemChanged(1)
                                adjustTabMargins(requireContext(), binding!!.tabsForCheckins)

                            }
                        }
                        is CheckInsState.Success -> {
                            Timber.v("CheckInsListFragment::List size " + state.archivedCheckinsList.size)
                            adapter.run {
                                // A missing localization or label leaves an empty title rather
                                // than the bare count.
                                items[1].title =
                                    state.localization?.items?.get("Perf.Check-Ins.ConversationSettings.manageTopics.archivedTopicsCountLabel")
                                        ?.format("${state.archivedCheckinsList.size}") ?: ""
                                notifyItemChanged(1)
                                adjustTabMargins(requireContext(), binding!!.tabsForCheckins)
                            }
                        }
                    }
                }
            }
        }
    }
}
