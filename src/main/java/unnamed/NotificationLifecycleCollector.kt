/*
 * Drives a notification list fragment's paging UI while the fragment is at least STARTED, using
 * three child coroutines that stop when it drops below STARTED and restart on return. One turns
 * each adapter load state into loader, swipe spinner, empty, list and error views plus toasts, and
 * passes the unread count to the activity view model. One scrolls to the top when a refresh ends.
 * One feeds the view model's paging data into the adapter. collect() suspends until the fragment's
 * lifecycle is destroyed.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.zalnovik.learning.R
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.notificationCenter.NotificationListFragment
import com.zalnovik.learning.services.NetworkOfflineException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationLifecycleCollector(private val fragment: NotificationListFragment) {
    suspend fun collect() {
        fragment.apply {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops handling of an older state once a newer one arrives, so
                    // the views always reflect the latest state.
                    adapter.loadStateFlow.collectLatest { uiState ->
                        val source = uiState.source
                        // Loading is read from the source states, while emptiness at the next step
                        // uses the combined refresh state.
                        val loading = source.refresh is LoadState.Loading
                        val adapterItemCount = adapter.itemCount
                        val isAdapterEmpty =
                            uiState.refresh is LoadState.NotLoading && adapterItemCount == 0
                        // The full-screen loader is only for a refresh with nothing to show, e.g.
                        // refresh Loading with 0 items shows loadingView and leaves isRefreshing
                        // false.
                        binding?.loadingView?.isVisible =
                            loading && adapterItemCount == 0 //at start when adapter list empty and refresh load loading sent!!
                        binding?.swipeRefreshLayout?.isRefreshing =
                            loading && adapterItemCount != 0 //refreshing started and list not empty!

                        if (loading) {
                            // A new refresh clears any pending error event, and the write happens
                            // only when the value differs.
                            if (mainActivityViewModel.errorEvent.value != ApprovalMode.NONE) {
                                mainActivityViewModel.errorEvent.value = ApprovalMode.NONE
                            }
                        }
                        //append loading -> for load more
                        val showLoadMore = source.append is LoadState.Loading
                        binding?.loadMoreView?.isVisible = showLoadMore
                        Timber.v("count $adapterItemCount")
                        val errorState = source.refresh as? LoadState.Error
                        val isError = source.refresh is LoadState.Error
                        val isOfflineError =
                            errorState?.error is NetworkOfflineException
                        val appendState = source.append as? LoadState.Error
                        val isAppendError = source.append is LoadState.Error
                        binding!!.apply {
                            NotificationEmptyState.isVisible = isAdapterEmpty
                            // The offline view covers every refresh error, and the texts below
                            // tell an offline failure from any other.
                            NotificationListState.isVisible = !isError && adapterItemCount != 0
                            NotificationOfflineState.isVisible = isError
                            // Either refresh or append being NotLoading is enough to read the
                            // unread count.
                            if (uiState.refresh is LoadState.NotLoading || uiState.append
                                is LoadState.NotLoading
                            ) {
                                // The count comes from the last loaded item and is then nulled on
                                // it, so later emissions skip posting until a newly loaded last
                                // item carries a count.
                                adapter.snapshot().lastOrNull()?.unreadCount?.let {
                                    val countUpdate = it.toInt()
                                    Timber.v("POSTING VALUE TO notificationCountReceivedFromListAPI --- $countUpdate")
                                    mainActivityViewModel.unreadNotificationCount.value = UnreadNotificationCount(countUpdate)
                                    adapter.snapshot().lastOrNull()?.unreadCount = null
                                }
                            }

                            if (isError) {
                                if (isOfflineError) {
                                    errorTitle.text = getString(R.string.res_offline_title)
                                    errorDescription.text = getString(R.string.res_offline_desc)
                                } else {
                                    errorTitle.text = getString(R.string.login_something_went_wrong)
                                    errorDescription.text = getString(R.string.notification_error)
                                }
                            }
                            // Append failures only raise a toast and leave the already loaded list
                            // visible.
                            if (isAppendError) {
                                if (appendState?.error is NetworkOfflineException) {
                                    fragment.showToastRes(R.string.you_re_currently_offline)
                                } else {
                                    fragment.showToastRes(R.string.login_something_went_wrong)
                                }
                            }

                        }
                    }
                }
                // Keying on whether refresh is NotLoading emits only on changes, so
                // Loading→NotLoading scrolls once and later appends don't scroll.
                launch {
                    // scroll back to the top once a refresh has finished
                    adapter.loadStateFlow.distinctUntilChangedBy { it.refresh is LoadState.NotLoading }
                        .map { it.refresh is LoadState.NotLoading }
                        .collect { refreshFinished ->
                            if (refreshFinished) {
                                binding?.notificationRecyclerView?.scrollToPosition(0)
                            }
                        }
                }
                launch {
                    // collectLatest cancels the suspended submitData of older paging data when the
                    // view model emits new data.
                    viewModel.notificationList.collectLatest {
                        Timber.v("in side list collection ")
                        adapter.submitData(it)
                    }
                }
            }
        }
    }
}
