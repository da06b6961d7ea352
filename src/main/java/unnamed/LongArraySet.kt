/*
 * Keeps longs without duplicates. add scans linearly with contains before appending, and removeAt
 * shifts later entries left, so positions stay in insertion order.
 */
package unnamed

import kotlin.math.max

/**
 * Set of longs backed by a growable array; values keep their insertion order.
 */
class LongArraySet {
    var size = 0
    var values: LongArray = LongArray(0)

    fun add(value: Long) {
        if (!contains(value)) {
            val targetIndex = size
            if (targetIndex >= values.size) {
                // Grows to at least one more slot, otherwise doubles: 0 becomes 1, then 2, then 4.
                val newValues = values.copyOf(max(targetIndex + 1, values.size * 2))
                values = newValues
            }
            values[targetIndex] = value
            if (targetIndex >= size) {
                size = targetIndex + 1
            }
        }
    }

    fun contains(value: Long): Boolean {
        var contains = false
        repeat(size) {
            if (values[it] == value) {
                contains = true
                return@repeat
            }
        }
        return contains
    }

    fun removeAt(index: Int) {
        // An index at or past size is ignored. The old last slot stays in the array but falls
        // outside size.
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
