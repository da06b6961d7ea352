/*
 * Binds a comments fragment's paged list to its view model while the view is started. One
 * coroutine feeds paging data into the adapter, and the other turns the adapter's load states into
 * spinners, an empty state and error toasts.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.services.NetworkOfflineException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

suspend fun CommentsFragment.loadComments() {
    // Both collectors are cancelled when the view drops below STARTED and are relaunched when it
    // returns.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectPagedComments() }
        launch { collectGoalComments() }
    }
}

private suspend fun CommentsFragment.collectPagedComments() {
    pagedAdapter.loadStateFlow.collectLatest { states ->
        renderLoadState(states)
    }
}

private fun CommentsFragment.renderLoadState(states: CombinedLoadStates) {
    val refreshing = states.source.refresh is LoadState.Loading
    binding!!.loadingComments.visibility =
        if (refreshing) View.VISIBLE else View.GONE
    binding!!.loadingBottomComments.visibility =
        if (states.source.append is LoadState.Loading) View.VISIBLE else View.GONE
    // The flag is false only when the refresh has finished and the adapter holds zero items.
    binding!!.setEmptyState(refreshing || pagedAdapter.itemCount != 0)

    (states.source.append as? LoadState.Error)?.let { error ->
        with(FragmentUtils) { showToastRes(
            if (error.error is NetworkOfflineException)
                R.string.network_connection_lost
            else
                R.string.login_something_went_wrong
        ) }
    }
}

private suspend fun CommentsFragment.collectGoalComments() {
    // collectLatest cancels an unfinished submitData when newer paging data arrives.
    getViewModel().goalComment.collectLatest { pagingData ->
        pagedAdapter.submitData(pagingData)
    }
}
