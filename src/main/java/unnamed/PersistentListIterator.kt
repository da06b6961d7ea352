/*
 * Walks a persistent list stored as a trie in both directions. Each leaf holds 32 elements, and
 * each level consumes 5 bits of the index. path keeps the node chain from the root down to the
 * leaf that holds index, and a step refills only the levels whose segment changed. atPathEnd marks
 * index == end, where path still points at the last element's leaf.
 */
package unnamed

import java.util.NoSuchElementException

class PersistentListIterator<out T>(root: Array<Any?>, index: Int, size: Int, levels: Int) : TrieIteratorBase<T>(index, size) {

    private val levels: Int = levels

    private var path: Array<Any?> = arrayOfNulls(levels)

    private var atPathEnd: Boolean = false

    init {
        val inLastIndex = index == size
        atPathEnd = inLastIndex

        path[0] = root
        // No leaf holds index size, so the path is filled for size - 1; for example, size 32 and
        // index 32 fill for 31.
        fillPath(index - (if (inLastIndex) 1 else 0), 1)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentElement()

        index++

        if (index == endIndex) {
            atPathEnd = true
        } else {
            trimPath(0)
        }
        return result
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()

        index--

        if (atPathEnd) {
            atPathEnd = false
            return currentElement()
        }

        trimPath(31)
        return currentElement()
    }

    private fun fillPath(index: Int, fromLevel: Int) {
        var shift = (levels - fromLevel) * 5
        for (i in fromLevel until levels) {
            path[i] = (path[i - 1] as Array<Any?>)[indexSegment(index, shift)]
            shift -= 5
        }
    }

    // Refills the path below the lowest level whose index segment is not newIndex
    private fun trimPath(newIndex: Int) {
        var shift = 0
        // Counts the low segments equal to newIndex: 0 after a forward step, 31 after a backward
        // one. For example, with two levels, index 64 has a low segment of 0 and stops at shift 5,
        // so level 1 is refilled.
        while (indexSegment(index, shift) == newIndex) {
            shift += 5
        }
        if (shift > 0) {
            val fromLevel = levels - 1 - (shift / 5)
            fillPath(index, fromLevel + 1)
        }
    }

    private fun currentElement(): T {
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<T>)[index and 31]
    }
}
