package com.zalnovik.learning.models.lxp.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CloseableViewModel
import unnamed.ItemSnapshotList
import unnamed.LoadState2
import unnamed.LogForestHolder
import unnamed.PagingDataPresenter
import unnamed.viewModelScope

/**
 * Keeps pagingLoadState in step with every load-state emission for as long as viewModelScope
 * lives. A null emission sets all four flags false.
 */
fun <T> CloseableViewModel.observePagingLoadState(
    pagingDataPresenter: PagingDataPresenter<T>,
    snapshotList: MutableStateFlow<ItemSnapshotList<T?>>,
    pagingLoadState: MutableStateFlow<PagingDataLoadingStates>
) {
    viewModelScope.launch {
        pagingDataPresenter.flow.collect { loadState ->
            val isLoading = loadState?.source?.refresh is LoadState2.LoadStateLoading
            // Empty only once the append end is reached, so an empty snapshot that may still fill
            // is not shown as empty.
            val isListEmpty = loadState?.refresh is LoadState2.LoadStateNotLoading
                    && snapshotList.value.size == 0
                    && loadState.append.endOfPaginationReached
            // An error counts as initial only when nothing has loaded yet. Errors with rows
            // present leave this false.
            val isInitialError =
                loadState?.refresh is LoadState2.LoadStateError && snapshotList.value.size == 0
            // isLoading and canShowList read the source refresh state, while the other two flags
            // read the combined refresh.
            val canShowList =
                loadState?.source?.refresh is LoadState2.LoadStateNotLoading && snapshotList.value.size > 0
            val TAG = "LxpFeedsViewModel"
            LogForestHolder.forest.verbose("$TAG -> (observePagingLoadState) isLoading  : ${isLoading}")
            LogForestHolder.forest.verbose("$TAG -> (observePagingLoadState) isListEmpty  : ${isListEmpty}")
            LogForestHolder.forest.verbose("$TAG -> (observePagingLoadState) isInitialError  : ${isInitialError}")
            LogForestHolder.forest.verbose("$TAG -> (observePagingLoadState) canShowList  : ${canShowList}")
            LogForestHolder.forest.verbose("${TAG} -> (observePagingLoadState) list size : ${snapshotList.value.size}")
            pagingLoadState.value = PagingDataLoadingStates(
                isLoading = isLoading,
                isListEmpty = isListEmpty,
                isInitialError = isInitialError,
                canShowList = canShowList
            )
        }
    }
}
