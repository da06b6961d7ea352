/*
 * Turns a paging presenter's load-state stream into four UI flags, collected in the view model's
 * scope so it stops when that scope is cancelled. Each emission is read together with the current
 * size of snapshotList, which is only read here, so the caller must keep it updated for the flags
 * to be right.
 */
package com.zalnovik.learning.models.lxp.common

import timber.log.Timber

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingDataPresenter
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState

fun <T : Any> ViewModel.observePagingLoadState(
    pagingDataPresenter: PagingDataPresenter<T>,
    snapshotList: MutableStateFlow<ItemSnapshotList<T?>>,
    pagingLoadState: MutableStateFlow<PagingDataLoadingStates>
) {
    viewModelScope.launch {
        pagingDataPresenter.loadStateFlow.collect { loadState ->
            val isLoading = loadState?.source?.refresh is LoadState.Loading
            // Empty needs a finished refresh, zero items and append reporting end of pagination;
            // refresh NotLoading with size 0 but more pages pending gives false.
            val isListEmpty = loadState?.refresh is LoadState.NotLoading
                    && snapshotList.value.size == 0
                    && loadState.append.endOfPaginationReached
            // A refresh error counts as initial only when no items are held; an error over
            // existing items gives false.
            val isInitialError =
                loadState?.refresh is LoadState.Error && snapshotList.value.size == 0
            // Uses the source refresh state, while the empty check uses the combined refresh
            // state.
            val canShowList =
                loadState?.source?.refresh is LoadState.NotLoading && snapshotList.value.size > 0
            val TAG = "LxpFeedsViewModel"
            Timber.v("$TAG -> (observePagingLoadState) isLoading  : ${isLoading}")
            Timber.v("$TAG -> (observePagingLoadState) isListEmpty  : ${isListEmpty}")
            Timber.v("$TAG -> (observePagingLoadState) isInitialError  : ${isInitialError}")
            Timber.v("$TAG -> (observePagingLoadState) canShowList  : ${canShowList}")
            Timber.v("${TAG} -> (observePagingLoadState) list size : ${snapshotList.value.size}")
            // Replaces the whole state on every emission, so each flag is non-null after the
            // first.
            pagingLoadState.value = PagingDataLoadingStates(
                isLoading = isLoading,
                isListEmpty = isListEmpty,
                isInitialError = isInitialError,
                canShowList = canShowList
            )
        }
    }
}
