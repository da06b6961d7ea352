/*
 * Fills a LazyListScope with one entry per element of items, building the per-index lambdas once
 * and reusing them for each entry.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class LazyItemsBuilder2(
    private val stateHolder: NetworkConnectivityLiveData,
    private val items: List<Any>,
    private val itemContent: (item: Any) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val itemsCount: Int = items.size
        val keyLambda = ItemLookupLambda(NullReturnLambda.instance,items)
        val contentLambda = ItemsContentLambda(stateHolder, items, itemContent)
        // The key is null, so entries are identified by position, and ItemLookupLambda fills the
        // contentType slot.
        scope.items(
            itemsCount,
            null,
            keyLambda
        ) { index ->
            contentLambda.invoke(this, index)
        }
    }

}
