/*
 * Presents a list of items padded with null placeholders before and after them, without copying
 * the items.
 */
package unnamed

import java.util.ArrayList
import kotlin.collections.AbstractList

class ItemSnapshotList<T : Any>(
    val items: ArrayList<T>,
    val placeholdersBefore: Int,
    val placeholdersAfter: Int
) : AbstractList<T?>() {
    /**
     * With items [a, b], 2 placeholders before and 1 after, size is 5. Indices 0 and 1 give null,
     * 2 gives a, 3 gives b, 4 gives null, and 5 or -1 throws.
     */
    override fun get(index: Int): T? = when (index) {
        in 0 until placeholdersBefore -> null // placeholder
        in placeholdersBefore until placeholdersBefore + items.size -> {
            items[index - placeholdersBefore]
        }
        in placeholdersBefore + items.size until size -> null // placeholder
        else -> throw IndexOutOfBoundsException(
            "Illegal attempt to access index $index in ItemSnapshotList of size $size"
        )
    }

    override val size: Int
        get() = items.size + placeholdersBefore + placeholdersAfter
}
