/*
 * Serves a lazy list's items from interval data: count, keys, content types and composed content.
 * The content and type lookups take the interval entry at a global index and offset into it. Keys
 * come from the key-index map first, then fall back to the intervals' default key. Equality and
 * hash depend only on the intervals.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyListItemProvider(
    private val scope: ListStateHolder,
    private val intervals: IntervalsHolder,
    private val itemScope: androidx.compose.foundation.lazy.a,
    private val keyIndexMap: IndexedItemProvider
) : ListItemProvider {
    override fun getKeyIndexMap(): androidx.compose.foundation.lazy.layout.a {
        return keyIndexMap
    }

    override fun getItemScope(): androidx.compose.foundation.lazy.a {
        return itemScope
    }

    override val itemCount: Int
        get() = intervals.intervalList.size
    override val stickyHeaderIndexes: List<Int>
        get() = intervals.stickyHeaderIndexes ?: emptyList()

    override fun getIndexForKey(key: Any) = keyIndexMap.getIndex(key)

    @Composable
    override fun renderItem(index: Int, key: Any) {
        ComposeHost.render(key, index, scope.getState()) {
            // Subtracting startIndex turns the global position into one inside the interval:
            // global 7 in an interval starting at 5 gives local 2.
            intervals.intervalList[index].let { it.value.content(itemScope, index - it.startIndex) }
        }
    }

    /**
     * A null from the map means no stored key, so the default key for that index is used.
     */
    override fun getKey(index: Int) = keyIndexMap.getItem(index) ?: intervals.getDefaultKey(index)

    override fun getContentType(index: Int): Any? = intervals.intervalList[index].let { it.value.type(index - it.startIndex) }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is LazyListItemProvider -> false
        else -> intervals == other.intervals
    }

    override fun hashCode() = intervals.hashCode()
}
