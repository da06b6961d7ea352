/*
 * Drives a paged goal list while the fragment is STARTED, using two child coroutines. One watches
 * the adapter's load states to toggle the top and bottom spinners and to show a toast when
 * appending fails. The other feeds paging data from the view model into the adapter. Both are
 * cancelled when the fragment drops below STARTED and relaunched when it returns.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.services.NetworkOfflineException
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TeamGoalListCollector(private val fragment: TeamMemberGoalListFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                fragment.adapter.value.loadStateFlow.collectLatest {
                    handleLoadStates(it)
                }
            }

            launch {
                // A new StateFlow is created in viewModelScope on each restart, starting from
                // null, which is then skipped below.
                fragment.viewModel.value.memberGoalListFlow
                    .stateIn(fragment.viewModel.value.viewModelScope, SharingStarted.WhileSubscribed(), null)
                    .collectLatest {
                        it?.let {
                            // With collectLatest, newer paging data cancels a submitData call that
                            // is still in progress.
                            fragment.adapter.value.submitData(it)
                        }
                    }
            }

        }
    }

    /**
     * Runs on every load-state change. The binding must be non-null here. Only append errors raise
     * a toast, and an offline error picks the network-lost message over the generic one.
     */
    private fun handleLoadStates(it: CombinedLoadStates) {
        val itemCount = fragment.adapter.value.itemCount
        val isLoadingRefresh = it.source.refresh is LoadState.Loading
        fragment.binding!!.loadingGoalList.isVisible = isLoadingRefresh

        // The bottom loader is only shown once the list already has items
        val isLoadingAppend = it.source.append is LoadState.Loading
        // For example, an append that is loading with 0 items keeps the bottom loader hidden,
        // while with 20 items it is shown.
        fragment.binding!!.loadingBottomGoalList.isVisible =
            isLoadingAppend && itemCount != 0

        (it.source.append as? LoadState.Error)?.let { error ->
            fragment.showToastRes(
                if (error.error is NetworkOfflineException) R.string.network_connection_lost
                else R.string.login_something_went_wrong
            )
        }
    }

}
