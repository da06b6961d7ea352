/*
 * Fills a lazy list from paging items in one of two layouts chosen by variant: 0 renders search
 * results with keys, and any other value renders user smart cards. The untyped payload and
 * callback are cast to the types each layout needs, so a mismatched pair throws ClassCastException
 * when the list is built.
 */
package unnamed

import com.zalnovik.learning.models.User
import androidx.compose.runtime.internal.ComposableLambda

class LazyColumnItemsBuilder(
    private val pagingItems: LazyPagingItems<*>,
    private val payload: Any,
    private val callback: Function<*>,
    private val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        when (variant) {
            0 -> {
                val items = pagingItems.itemCount
                val key = LazyItemKeyProvider(pagingItems, 0)
                val itemContent = ItemContentBuilder(
                    pagingItems,
                    payload as SearchViewModel,
                    callback as (Any?, Any?, Any?, Any?) -> Unit
                )
                lazyListScope.items(
                    count = items,
                    key = key,
                    itemContent = ComposableLambda(true, 1696864345, itemContent)
                )

                // The loading footer appears only when items already exist and another page is
                // being appended, so an empty first load shows no footer here.
                if (pagingItems.itemCount > 0) {
                    if (pagingItems.loadState.append is LoadState.Loading) {
                        lazyListScope.item(content = SearchResultListSingletons.loadingItem)
                    }
                }
            }
            else -> {
                val items = pagingItems.itemCount
                val itemContent = SmartCardItemRenderer(pagingItems, payload as User, callback as (User) -> Unit)
                lazyListScope.items(
                    count = items,
                    itemContent = ComposableLambda(true, 1483774470, itemContent)
                )

                // Unlike the search layout, this footer shows whenever appending is loading, even
                // with zero items.
                if (pagingItems.loadState.append == LoadState.Loading) {
                    lazyListScope.item(content = UserListSingletons.loadingItem)
                }
            }
        }
    }
}
