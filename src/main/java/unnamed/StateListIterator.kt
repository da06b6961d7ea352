/*
 * Read-only MutableListIterator over a StateListView. index holds the position of the element last
 * returned by next, starting one before the requested start, so next reads index + 1 and previous
 * reads index and then steps back. Every mutating method throws IllegalStateException.
 */
package unnamed

class StateListIterator<T>(private var index: Int, private val list: StateListView<T>) : MutableListIterator<T> {

    override fun add(element: T) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    override fun hasNext(): Boolean {
        // The cursor sits after index, so a next element exists while index + 1 < size. With size
        // 3, index 2 gives false.
        return index < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        // Index -1 means the cursor is at the start, with nothing before it.
        return index >= 0
    }

    override fun next(): T {
        val target = index + 1
        // The bounds check runs before index moves, so a failed next leaves the position
        // unchanged.
        SnapshotUtils.checkIndex(target, list.size)
        index = target
        return list[target]
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        val current = index
        // previous returns the element at index itself, then moves the cursor one step back.
        SnapshotUtils.checkIndex(current, list.size)
        index = current - 1
        return list[current]
    }

    override fun previousIndex(): Int {
        return index
    }

    override fun remove() {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    override fun set(element: T) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }
}
