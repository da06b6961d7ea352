/*
 * Connects a paged list screen's data streams to its views while the fragment is at least STARTED.
 * collectState starts four coroutines in one repeatOnLifecycle block, and all of them are
 * cancelled and restarted together as the lifecycle leaves and re-enters STARTED. The coroutines
 * feed paging data into the adapter, scroll to the top on request, trigger a refresh when offline
 * changes exist and the network is up, and map load states onto the progress, list, empty, offline
 * and error views. Only the load-state coroutine reads state written by the others, through the
 * adapter's item count.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.RemoteMediator
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ObserveeStateCollector (private val viewModel: ObserveeAdapter,
                              private val fragment: ObserveePersonListFragment,
                              private val scrollToTopSignal: Flow<Boolean>,
                              private val pagingDataFlow: Flow<PagingData<ObserveePerson>>) {

    /**
     * Suspends until the fragment's lifecycle is destroyed, so the caller must launch it in a
     * scope tied to that lifecycle.
     */
    suspend fun collectState() {
        // Collect UI state changes
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                Timber.v("observee person list collection ")
                // collectLatest cancels an unfinished submitData when a newer PagingData arrives,
                // so only the latest generation is shown.
                pagingDataFlow.collectLatest { pagingData ->
                    viewModel.submitData(pagingData)
                }
            }
            launch {
                scrollToTopSignal.collect {
                    // A false signal is ignored, so emitting false never moves the list.
                    if (it) {
                        fragment.binding.observeeRecyclerView.scrollToPosition(0)
                    }
                }
            }
            launch {
                fragment.viewModel.value.hasOfflineChangesFlow.collectLatest {
                    if (it) {
                        // A null context, as when the fragment is detached, skips the refresh for
                        // this emission.
                        fragment.context?.let { context ->
                            if (context.isNetworkAvailable()) {
                                // The initial-refresh action is set before refresh() is called, so
                                // it is already in place when the refresh starts.
                                fragment.viewModel.value.initialRefreshState =
                                    RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
                                Timber.v("OBSERVATION_TAG triggerRefresh called REFRESHING-----------")

                                fragment.listAdapter.value.refresh()
                            }
                        }
                    }
                }
            }
            launch {
                viewModel.loadStateFlow.collect { loadState ->
                    val isListEmpty = loadState.refresh is LoadState.NotLoading
                            && viewModel.itemCount == 0
                            && loadState.mediator?.append?.endOfPaginationReached == true

                    Timber.v("OBSERVATION_TAG  loadState.refresh " + loadState.refresh)
                    Timber.v("OBSERVATION_TAG isListEmpty " + isListEmpty)
                    fragment.binding.apply {
                        // With no mediator, the safe call yields null and the progress bar stays
                        // hidden.
                        progressBarContainer.isVisible = loadState.mediator?.refresh is LoadState.Loading
                        // Either source or mediator being idle is enough to show the list, so
                        // cached rows stay visible during a mediator error.
                        observeeRecyclerView.isVisible =
                            loadState.source.refresh is LoadState.NotLoading || loadState.mediator?.refresh is LoadState.NotLoading
                        Timber.v("OBSERVATION_TAG  loadState.source.refresh " + loadState.source.refresh)
                        Timber.v("OBSERVATION_TAG  loadState.mediator?.refresh " + loadState.mediator?.refresh)

                        Timber.v("OBSERVATION_TAG observeeRecyclerView isvisible " + observeeRecyclerView.isVisible)
                        observeePersonEmptyState.isVisible = isListEmpty
                        // Example: a mediator refresh Error with itemCount 0 shows the offline
                        // view; with cached items it stays hidden.
                        observeePersonOfflineState.isVisible =
                            loadState.mediator?.refresh is LoadState.Error && viewModel.itemCount == 0

                        val isError = loadState.mediator?.refresh is LoadState.Error
                        val isOfflineError = (loadState.mediator?.refresh as? LoadState.Error)?.error is FatalApiException
                        // Texts change only on error and are not reset afterwards, so the last
                        // error message remains in the views.
                        if (isError) {
                            // A FatalApiException picks the offline strings, and any other error
                            // picks the generic ones.
                            if (isOfflineError) {
                                titleText.text = fragment.getString(R.string.res_offline_title)
                                descriptionText.text = fragment.getString(R.string.res_offline_desc)
                            } else {
                                titleText.text = fragment.getString(R.string.login_something_went_wrong)
                                descriptionText.text = fragment.getString(R.string.data_error)
                            }
                        }
                    }
                }
            }
        }
    }
}
