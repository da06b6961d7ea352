/*
 * Collects the participant-detail view model's selectedState while the fragment is at least
 * STARTED. Each success or empty state rewrites the title of the adapter's first item with a
 * localized count and refreshes the tab margins. collectLatest cancels work for a state that is
 * replaced by a newer one.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import kotlinx.coroutines.flow.collectLatest

object ParticipantDetailCollector {
    /**
     * Suspends until the fragment's lifecycle is destroyed, so it must be launched from a
     * coroutine. The adapter needs at least one item, item 0 must be a FragmentItems, and binding
     * must be non-null whenever a success or empty state arrives.
     */
    suspend fun collect(fragment: ParticipantDetailFragment) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.selectedState.collectLatest { state ->
                when (state) {
                    is CheckInsUiState.SuccessState -> {
                        Timber.v(ListSizeFormatter.format(state.activeCheckins.size, "CheckInsListFragment::List size "))
                        // A missing localization or key gives an empty title. For example, a
                        // template such as "%s active" with three check-ins gives "3 active".
                        val title =
                            state.localization?.items
                                ?.get("Perf.Check-Ins.Admin.activeTemplateCountLabel")
                                ?.let { String.format(it, state.activeCheckins.size.toString()) }
                                ?: ""

                        (fragment.adapter.items[0] as FragmentItems).title = title
                        // Only row 0 is rebound, because changing the title field alone does not
                        // refresh what is on screen.
                        fragment.adapter.notifyItemChanged(0)
                        fragment.requireContext().let {
                            adjustTabMargins(it, fragment.binding!!.tabsForCheckins)
                        }
                    }

                    CheckInsUiState.LoadingState -> {
                        // Nothing is updated while loading
                    }

                    is CheckInsUiState.EmptyState -> {

                        // The empty state fills the same label with a literal "0" instead of a
                        // list size.
                        val title = state.localization?.items
                            ?.get("Perf.Check-Ins.Admin.activeTemplateCountLabel")
                            ?.let { String.format(it, "0") }
                            ?: ""

                        (fragment.adapter.items[0] as FragmentItems).title = title
                        fragment.adapter.notifyItemChanged(0)
                        fragment.requireContext().let {
                            adjustTabMargins(it, fragment.binding!!.tabsForCheckins)
                        }

                    }
                }

            }
        }
    }
}
