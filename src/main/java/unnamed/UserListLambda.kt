/*
 * One function class with two behaviours picked by kind, each reading its untyped constructor
 * fields differently. Kind 0 fills a lazy list from paging items: one row per loaded item, spacer
 * entries while the next page loads, and a loading item while refreshing. Any other kind launches
 * a suspend block on a coroutine scope and, when that job ends, passes the item to a selection
 * handler.
 */
package unnamed

import com.zalnovik.learning.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.paging.LoadState

class UserListLambda(
    private val coroutinScope:Any?,
    private val targetPortal:Any?,
    private val onClick: (Any?) -> Unit
    ,
    private val isProcessingScan: ObservableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // Fields are cast for the chosen kind; a field of the wrong type throws
                // ClassCastException.
                val pagingItems = coroutinScope as Cache
                val listScope = input as ListItemsScope
                val totalCount = pagingItems.itemCount()
                val key = SmartCardKeyProvider(pagingItems, 0)
                val itemContent = SmartCardItemRenderer(pagingItems, targetPortal as User,onClick,isProcessingScan)
                ListItemsScope.items(listScope, totalCount, key, ComposableContentLambda(
                    true,
                    -99721186,
                    itemContent
                ), 4)

                val appendState = pagingItems.loadStates().append
                // While the next page loads, ten spacer entries follow the loaded items.
                if (appendState is LoadState.Loading) {
                    ListItemsScope.items(
                        listScope,
                        10,
                        null,
                        ChecklistLambdas.itemSpacer,
                        6
                    )
                }
                if (pagingItems.loadStates().refresh == LoadState.Loading) {
                    listScope.item(ChecklistLambdas.loadingMoreItem)
                }
            }
            else -> {
                val item = input as CheckInItem
                val visibilityState = targetPortal as ScanSheetState
                val scope: CoroutineScope = coroutinScope  as CoroutineScope

                val block = RunSuspendLambda(visibilityState, null)
                val job = scope.launch(block = block)
                val onDispose = LabelSelectionHandler(onClick, item,visibilityState,isProcessingScan)
                // The handler runs once the job completes, whether it finishes normally, fails or
                // is cancelled.
                job.invokeOnCompletion(onDispose)
            }
        }
    }
}
