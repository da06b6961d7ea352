/*
 * Wires the team-member search screen to its paging adapter and selection state while the fragment
 * is at least STARTED. One collector turns adapter load states into loader, list, empty-text and
 * toast updates. A second clears the selection whenever new paging data arrives, then submits the
 * data. A third redraws the old and new selected rows and enables the submit button. The second
 * and third share the view model's selectedMember and selectedIndex.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment
import com.zalnovik.learning.services.NetworkOfflineException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.LoadState

class ScreenStartCollector(private val fragment: ManageByBottomSheetDialogFragment) {

    suspend fun collectScreenFlows() {
        // Each launch below is cancelled when the lifecycle drops below STARTED and restarted when
        // it returns, so the views are touched only while started.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                fragment.searchTeamMemberAdapter.loadStateFlow.collectLatest { helper ->
                    val size = fragment.searchTeamMemberAdapter.itemCount
                    fragment.searchResultsHolder!!.run {
                        loadingTop.isVisible = helper.source.refresh is LoadState.Loading
                        loadingBottom.isVisible =
                            helper.source.append is LoadState.Loading && size != 0

                        recyclerView.isVisible = size != 0
                        emptyText.isVisible = size == 0
                    }

                    // Refreshing stops once refresh is anything but Loading, so an Error also
                    // stops it.
                    if (helper.source.refresh !is LoadState.Loading) {
                        fragment.stopRefreshing()
                    }

                    // Show an error when loading the next page failed
                    val state = helper.source.append
                    // Only append errors raise a toast here; the message depends on whether the
                    // error is NetworkOfflineException.
                    if (state is LoadState.Error) {
                        with(FragmentUtils) { fragment.showToastRes(
                            if (state.error is NetworkOfflineException) {
                                R.string.network_connection_lost
                            } else {
                                R.string.login_something_went_wrong
                            }
                        ) }
                    }
                }
            }

            launch {
                fragment.viewModel.searchResults.collectLatest { pagingData ->
                    val selectedIndex = fragment.viewModel.selectedMember.value?.first ?: -1

                    // if Paging data Changes reset all selection
                    fragment.viewModel.selectedIndex = -1
                    fragment.viewModel.selectedMember.value = null
                    fragment.searchTeamMemberAdapter.updateSelection(selectedIndex)

                    fragment.searchTeamMemberAdapter.submitData(pagingData)
                }
            }

            launch {
                fragment.viewModel.selectedMember.collectLatest {
                    val previousIndex = fragment.viewModel.selectedIndex
                    val selectedIndex = it?.first ?: -1

                    // The adapter's position is set before either row is redrawn, so each row
                    // binds against the new selection.
                    fragment.searchTeamMemberAdapter.selectedPosition = selectedIndex
                    // -1 means no row, so no redraw is requested for it.
                    if (previousIndex != -1) {
                        fragment.searchTeamMemberAdapter.updateSelection(previousIndex)
                    }
                    if (selectedIndex != -1) {
                        fragment.searchTeamMemberAdapter.updateSelection(selectedIndex)
                    }

                    fragment.searchResultsHolder!!.run {
                        submitButton.isEnabled = fragment.viewModel.selectedMember.value != null
                    }
                }
            }
        }
    }

}
