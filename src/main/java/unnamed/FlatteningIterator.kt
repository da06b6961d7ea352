package unnamed

/**
 * Depth-first iterator: after each element it descends into the iterator returned by
 * [children], and returns to the parent iterators once a level is exhausted.
 */
class FlatteningIterator<T : Any>(
        private var current: Iterator<T>,
        private val children: (T) -> Iterator<T>?
) : Iterator<T> {
    private val parents = mutableListOf<Iterator<T>>()

    /**
     * next() leaves current exhausted only when parents is empty, so this check covers every
     * level.
     */
    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    override fun next(): T {
        val n = current.next()
        val c = children(n)
        // Empty child iterators are never pushed.
        if (c != null && c.hasNext()) {
            parents.add(current)
            current = c
        } else {
            // Pops exhausted levels until one has elements or the root remains.
            while (!current.hasNext() && parents.isNotEmpty()) {
                current = parents.last()
                parents.removeLast()
            }
        }
        return n
    }
}
