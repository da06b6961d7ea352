/*
 * Writes keys for the part of one interval that overlaps first..last into both the map and the
 * provider's array.
 */
package unnamed

import kotlin.Unit

class ItemFiller(
    private val first: Int,
    private val last: Int,
    private val map: MutableObjectIntMap<Any>,
    private val provider: IndexedItemProvider
) : Function1<IntervalEntry, Unit> {
    override fun invoke(interval: IntervalEntry) {
        val content = interval.content.key
        // With first 5, last 19 and an interval starting at 10 of size 20, indices 10..19 are
        // filled, asking the key function for local positions 0..9.
        val start = maxOf(first, interval.startIndex)
        val end = minOf(last, interval.startIndex + interval.size - 1)
        for (index in start..end) {
            // Without a key function, a DefaultItemContent for the index is used; a repeated key
            // keeps the last index written.
            val key = content?.invoke(index - interval.startIndex) ?: DefaultItemContent(index)
            map[key] = index
            provider.items[index - provider.startIndex] = key
        }
    }
}
