/*
 * Exposes a lazy layout's items by reading intervals from intervalContent and keys from
 * listInterval. A global index selects an interval directly from getIntervals(). Subtracting that
 * interval's startIndex gives the local index passed to its item scope and type lambdas. Two
 * providers are equal only when their intervalContent is equal.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composable

@ExperimentalFoundationApi
class LazyItemProvider4(
    private val itemProvider: DragState,
    private val intervalContent: LazyItemsBuilder,
    private val listInterval: IndexedItemProvider
) : LazyItemProviderBase {

    override val itemCount: Int get() = intervalContent.getIntervals().size
    override val keyIndexMap: LazyLayoutKeyIndexMap get() = listInterval

    override fun getIndexForKey(key: Any): Int = listInterval.getIndex(key)

    @Composable
    override fun ItemContent(index: Int, key: Any) {

        // The item is composed inside PinnableItem, using itemProvider's pinnedItems.
        ComposeHost.PinnableItem(
            key = key,
            index = index,
            procenter = itemProvider.pinnedItems
        ) {
            val interval = intervalContent.getIntervals()[index]

            // For example, with startIndex 3 and index 5, the interval receives local index 2.
            val localIntervalIndex = index - interval.startIndex

            interval.interval.itemScope.invoke(
                DefaultItemScope,
                localIntervalIndex
            )
        }
    }

    override fun getKey(index: Int): Any {
        // keys from the index map take precedence over the interval's own keys
        val key = listInterval.getKey(index)
        // If listInterval has no key for this index, the key comes from intervalContent instead.
        if (key != null) return key
        return intervalContent.getKey(key = index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervalContent.getIntervals()[index]
        val localIntervalIndex = index - interval.startIndex
        // The content type uses the same local-index calculation as ItemContent.
        val contentType = interval.interval.type.invoke(localIntervalIndex)
        return contentType
    }

    /**
     * Only intervalContent is compared, so providers that differ in itemProvider or listInterval
     * still count as equal. hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider4) return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int = intervalContent.hashCode()

    override val lazyListState: LayoutInfo get() = intervalContent.listScope

}
