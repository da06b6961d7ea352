/*
 * Takes a snapshot of item keys for a window of lazy-layout indices, keeping a key-to-index map
 * and a key array indexed by offset from startIndex. ItemFiller fills both while the constructor
 * runs.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.a
import kotlin.ranges.IntRange

class IndexedItemProvider(
    nearestRange: IntRange,
    itemProvider: LazyItemProvider<*>
) : a {

    val map: ObjectIntMap<Any>

    val items: Array<Any?>

    val startIndex: Int

    init {
        val intervals = itemProvider.intervals
        val start = nearestRange.first
        // error throws IllegalStateException for a negative start. The end is clamped: range 5..30
        // with intervals.size 20 gives end 19, so 15 slots for indices 5 to 19.
        if (start < 0) error("negative nearestRange.first")
        val end = minOf(nearestRange.last, intervals.size - 1)

        if (end < start) {
            map = emptyObjectIntMap()
            items = emptyArray()
            startIndex = 0
        } else {
            // items and startIndex are assigned before map because ItemFiller, given this
            // unfinished object, writes each key into items at index minus startIndex.
            val itemCount = end - start + 1
            items = arrayOfNulls(itemCount)
            startIndex = start
            map = MutableObjectIntMap<Any>(itemCount).also {
                intervals.forEachInRange(
                    start,
                    end,
                    ItemFiller(first = start, last = end, map = it, provider = this)
                )
            }
        }
    }

    fun getItem(index: Int): Any? {
        // With startIndex 5, index 7 reads items[2]; indexes outside the window give null.
        val offset = index - startIndex
        return if (offset in items.indices) {
            items[offset]
        } else {
            null
        }
    }

    /**
     * Keys not in the map give -1.
     */
    override fun c(key: Any): Int {
        val index = map.findIndex(key)
        return if (index >= 0) map.values[index] else -1
    }
}
