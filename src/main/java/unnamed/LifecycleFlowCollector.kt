/*
 * Binds a checklist fragment's paged list to its views while the fragment is at least STARTED.
 * Four coroutines run side by side under repeatOnLifecycle. One submits the latest paging data to
 * the adapter, and one scrolls to the top when the visibility flow emits true. One refreshes the
 * adapter when the view model reports offline changes and a network is available, and one maps the
 * adapter's load states onto the progress, list, empty and offline views. All four are cancelled
 * when the fragment drops below STARTED and start again when it returns.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.zalnovik.learning.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LifecycleFlowCollector(
    private val fragment: MyChecklistFragment,
    private val adapter: ObservationChecklistAdapter2,
    private val pagingData: SharedFlow<PagingData<ChecklistItem>>,
    private val visibilityFlow: Flow<Boolean>,
) {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not return
     * while the fragment is alive.
     */
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                Timber.v("My Checklist list collection ")
                // submitData suspends until a newer PagingData replaces it, and collectLatest
                // cancels that wait when the next value arrives.
                pagingData.collectLatest {
                    adapter.submitData(it)
                }
            }
            launch {
                visibilityFlow.collect { isVisible ->
                    if (isVisible) {
                        fragment.binding.recyclerViewMyChecklist.scrollToPosition(0)
                    }
                }
            }
            launch {
                fragment.checklistViewModel.hasOfflineChanges.collectLatest { hasOfflineChanges ->
                    if (hasOfflineChanges && fragment.context?.isNetworkAvailable() == true) {
                        // Set before refresh() so the mode is already in place when the new load
                        // starts.
                        fragment.checklistViewModel.initialRefreshMode =
                            InitialLoadAction.LAUNCH_INITIAL_REFRESH
                        Timber.v("MY_CHECKLIST_TAG triggerRefresh called REFRESHING-----------")
                        adapter.refresh()
                    }
                }
            }
            launch {
                adapter.loadStateFlow.collect { loadState ->
                    // Empty only when nothing is loaded and the remote side reports no further pages
                    val isListEmpty = loadState.refresh is LoadState.NotLoading &&
                            adapter.itemCount == 0 &&
                            loadState.mediator?.append?.endOfPaginationReached == true
                    val tag = fragment.logTag
                    Timber.v("$tag  loadState.refresh " + loadState.refresh)
                    Timber.v("$tag  loadState.append " + loadState.append)
                    Timber.v("$tag isListEmpty $isListEmpty")
                    val progressBar = fragment.binding.progressBarContainer
                    // Only the remote (mediator) refresh drives the spinner. With no mediator the
                    // check is false and the spinner stays hidden.
                    progressBar.isVisible =
                        loadState.mediator?.refresh is LoadState.Loading
                    val observeeRecyclerView = fragment.binding.recyclerViewMyChecklist
                    // The list shows when either the local or the remote refresh is idle, so
                    // cached rows stay visible while a remote refresh runs.
                    observeeRecyclerView.isVisible =
                        loadState.source.refresh is LoadState.NotLoading ||
                                loadState.mediator?.refresh is LoadState.NotLoading
                    Timber.v("$tag  loadState.source.refresh " + loadState.source.refresh)
                    Timber.v("$tag  loadState.mediator?.refresh " + loadState.mediator?.refresh)
                    Timber.v("$tag observeeRecyclerView isvisible ${observeeRecyclerView.isVisible}")
                    fragment.binding.myChecklistEmptyState.isVisible = isListEmpty
                    // The offline view shows only when a remote refresh failed with 0 items
                    // loaded; if cached items exist, the list is shown instead.
                    val isOfflineFirstTimeError =
                        loadState.mediator?.refresh is LoadState.Error && adapter.itemCount == 0
                    fragment.binding.offlineMyChecklistState.isVisible = isOfflineFirstTimeError
                    val loadStateError =
                        (loadState.mediator?.refresh is LoadState.Error)
                    val retrofitException =
                        (loadState.mediator?.refresh as? LoadState.Error)?.error
                    if (loadStateError) {
                        // FatalApiException selects the offline wording and any other error gets
                        // the generic texts. Texts are set only on error, so earlier text stays
                        // otherwise.
                        if (retrofitException is FatalApiException) {
                            fragment.binding.offlineTitle.text = fragment.getString(R.string.res_offline_title)
                            fragment.binding.offlineDesc.text = fragment.getString(R.string.res_offline_desc)
                        } else {
                            fragment.binding.offlineTitle.text = fragment.getString(R.string.login_something_went_wrong)
                            fragment.binding.offlineDesc.text = fragment.getString(R.string.data_error)
                        }
                    }
                }
            }
        }
    }

}
