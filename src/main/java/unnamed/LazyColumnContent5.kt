/*
 * Builds the lazy list's contents: one item per entry counted by the list state, each rendered by
 * a smart card item composable. Loading placeholders follow the paging load states, and the shared
 * loading flag is cleared once refresh is no longer loading.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class LazyColumnContent5(private val scope: LazyListState,
                         private val showFooter: Boolean,
                         private val itemsProvider: SmartCardViewModel,
                         private val itemRenderer: ItemRenderer,
                         private val loadingState: MutableState<Boolean>) : (LazyListScope) -> Unit {

    override fun invoke(lazyListVC: LazyListScope) {
        lazyListVC.items(scope.itemCount(), null, ComposableLambda(true, -1717615494, ProviderSmartCardItemContent(scope, itemsProvider, itemRenderer)))
        // While refresh is loading, ten header placeholders are added, but only when the footer
        // flag is set; an error or any other refresh state sets the loading flag to false.
        when (val loadStateHolder = scope.loadStateHolder().refreshState) {
            is LoadState.LoadStateLoading -> {
                if (showFooter) {
                    lazyListVC.items(10, null, ListComposables.headerContent)
                }
            }

            is LoadState.LoadStateError -> {
                loadingState.value = false
            }

            else -> {
                loadingState.value = false
            }
        }

        // A single extra item is shown while more pages are being appended.
        if (scope.loadStateHolder().appendState == LoadState.LoadStateLoading) {
            lazyListVC.item(ListComposables.itemContent)
        }
    }
}
