/*
 * Builds hasNext, next and remove on the two abstract index operations, tracking the next index
 * and the remaining count.
 */
package unnamed

import java.util.NoSuchElementException

/** Abstract iterator over elements accessed by indices from zero to [count] - 1. */
abstract class IndexedIterator<out T>(private var count: Int) : MutableIterator<T> {
    abstract fun elementAt(index: Int): T
    abstract fun removeAt(index: Int)

    private var index = 0
    private var canRemove = false

    final override fun hasNext() = index < count

    final override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = elementAt(index++)
        canRemove = true
        return result
    }

    final override fun remove() {
        if (!canRemove) throw IllegalStateException("Call next() before removing an element.")
        // Stepping back keeps the position; with count 3, next() reads index 0, and remove() calls
        // removeAt(0), leaving index 0 and count 2.
        removeAt(--index)
        count--
        canRemove = false
    }
}
