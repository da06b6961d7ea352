package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import kotlinx.coroutines.flow.collectLatest

class ParticipantDetailStartedCollector(private val fragment: ParticipantDetailFragment) {
    suspend fun collect() {
        fragment.apply {
            // repeatOnLifecycle cancels collection when the fragment drops below STARTED and
            // restarts it on return, so binding and requireContext are only used while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older state once a newer one arrives.
                viewModel.state.collectLatest { state ->
                    when (state) {
                        // Empty leaves the second tab title as it was.
                        CheckInsUiState.Empty -> {
                        }
                        is CheckInsUiState.Loaded -> {
                            adapter.run {
                                (pages[1] as AdapterPageItem).title =
                                    state.localization?.items?.get("Perf.Check-Ins.ConversationSettings.manageTopics.archivedTopicsCountLabel")
                                        ?.format("0") ?: ""
                                // The adapter does not redraw the tab until told its item changed.
                                notifyItemChanged(1)
                                // Margins are adjusted after each title change.
                                SummaryTextHelper.adjustTabMargins(requireContext(), binding!!.tabsForCheckins)

                            }
                        }
                        is CheckInsUiState.ListLoaded -> {
                            Logger.verbose(state.archivedCheckinsList.size.prefixedWith("CheckInsListFragment::List size "))
                            adapter.run {
                                (pages[1] as AdapterPageItem).title =
                                    state.localization?.items?.get("Perf.Check-Ins.ConversationSettings.manageTopics.archivedTopicsCountLabel")
                                        ?.format("${state.archivedCheckinsList.size}") ?: ""
                                notifyItemChanged(1)
                                SummaryTextHelper.adjustTabMargins(requireContext(), binding!!.tabsForCheckins)
                            }
                        }
                    }
                }
            }
        }
    }
}
