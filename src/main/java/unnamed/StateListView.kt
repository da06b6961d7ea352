/*
 * Mutable window [offset, offset + size) over an EntryList. Each operation maps view indexes to
 * backing indexes by adding offset. modCount stores the backing list's modification count as of
 * this view's last own change. Every check compares against it to throw
 * ConcurrentModificationException when the list was changed elsewhere. clear and retainAll rebuild
 * the whole snapshot and commit it in an optimistic retry loop. subList creates nested views over
 * the same backing list.
 */
package unnamed

import java.util.ConcurrentModificationException

class StateListView<T>(val snapshotList: EntryList<T>, val offset: Int, end: Int) :
    MutableList<T> {

    /**
     * Kept locally and adjusted by each mutation through the view; it is never reread from the
     * backing list.
     */
    override var size: Int = end - offset

    /**
     * Baseline for checkForComodification; refreshed after every successful write made through
     * this view.
     */
    var modCount = snapshotList.modificationCount()

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends directly after the view's last element. With offset 2 and size 3, this inserts
        // at backing index 5.
        snapshotList.add(offset + size, element)
        modCount = snapshotList.modificationCount()
        size++
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return addAll(size, elements)
    }

    override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // Starts one before index, because StateListIterator's index names the last element
        // returned.
        return StateListIterator(index - 1, this)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        return snapshotList.addAll(index + offset, elements).also {
            // size grows only when the backing list reports a change.
            if (it) {
                size += elements.size
                modCount = snapshotList.modificationCount()
            }
        }
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        return snapshotList.removeAt(index + offset).also {
            size--
            modCount = snapshotList.modificationCount()
        }
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        snapshotList.add(index + offset, element)
        size++
        modCount = snapshotList.modificationCount()
    }

    fun checkForComodification() {
        if (snapshotList.modificationCount() != modCount) throw ConcurrentModificationException()
    }

    override fun clear() {
        // An empty view returns at once, without even the comodification check.
        if (size > 0) {
            checkForComodification()
            val start = offset
            val end = offset + size
            while (true) {
                val lock = SnapshotUtils.sync
                val snapshot = synchronized(lock) {
                    // modCount and snapshot are read together under the lock so they describe the
                    // same version.
                    val version = SnapshotOps.readable(snapshotList.head)
                    version.modCount to version.snapshot
                }
                // Builds a copy with the view's range removed. An equal result means nothing was
                // removed, so there is nothing to commit.
                val result = snapshot.second!!.snapshot().apply { subList(start, end).clear() }.build()
                if (result == snapshot.second) {
                    break
                }
                val head = snapshotList.head
                // Commit the new list only if no other write happened since it was read
                val (writeSnapshot, written) = synchronized(SnapshotOps.lock) {
                    val current = SnapshotOps.currentSnapshot()
                    val newContainer = SnapshotOps.writable(head, snapshotList, current)
                    current to synchronized(lock) {
                        // A changed modCount means another write landed after the read. The loop
                        // then rebuilds from the newer snapshot.
                        if (newContainer.modCount == snapshot.first) {
                            newContainer.snapshot = result
                            newContainer.modCount++
                            newContainer.writeCount++
                            true
                        } else false
                    }
                }
                // The write is announced whether or not the commit won.
                SnapshotOps.notifyWrite(writeSnapshot, snapshotList)
                if (written) {
                    break
                }
            }
            // After a commit the view is empty, and the baseline is refreshed to the new count.
            size = 0
            modCount = snapshotList.modificationCount()
        }
    }

    override fun contains(element: T): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): T {
        checkForComodification()
        SnapshotUtils.checkIndex(index, size)
        return snapshotList[index + offset]
    }

    override fun indexOf(element: T): Int {
        // Scans backing indexes from offset to offset + size - 1 and returns positions relative to
        // the view. With offset 2 and size 3, a match at backing index 3 returns 1.
        checkForComodification()
        (offset until size + offset).forEach { index ->
            if (element == snapshotList[index]) return index - offset
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): MutableIterator<T> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        (size + offset - 1 downTo offset).forEach { index ->
            if (element == snapshotList[index]) return index - offset
        }
        return -1
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        // remove is called first so || never skips it, and each element removes at most its first
        // occurrence.
        elements.forEach { result = remove(it) || result }
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val start = offset
        val end = offset + size
        // The backing size before the commit; the drop afterward gives how many elements were
        // removed.
        val expectedSize = snapshotList.size
        while (true) {
            val lock = SnapshotUtils.sync
            val snapshot = synchronized(lock) {
                val version = SnapshotOps.readable(snapshotList.head)
                version.modCount to version.snapshot
            }
            val result = snapshot.second!!.snapshot().apply {
                subList(start, end).retainAll(elements)
            }.build()
            if (result == snapshot.second) {
                break
            }
            val head = snapshotList.head
            // Commit the new list only if no other write happened since it was read
            val (writeSnapshot, written) = synchronized(SnapshotOps.lock) {
                val current = SnapshotOps.currentSnapshot()
                val newContainer = SnapshotOps.writable(head, snapshotList, current)
                current to synchronized(lock) {
                    if (newContainer.modCount == snapshot.first) {
                        newContainer.snapshot = result
                        newContainer.modCount++
                        newContainer.writeCount++
                        true
                    } else false
                }
            }
            SnapshotOps.notifyWrite(writeSnapshot, snapshotList)
            if (written) {
                break
            }
        }
        // For example, a backing list shrinking from 10 to 7 gives size -= 3. With no drop,
        // modCount and size stay as they were.
        val result = (expectedSize - snapshotList.size).takeIf { it > 0 }?.also {
            modCount = snapshotList.modificationCount()
            size -= it
        } ?: 0
        return result > 0
    }

    override fun set(index: Int, element: T): T {
        // The bounds check runs before the comodification check. set leaves size unchanged.
        SnapshotUtils.checkIndex(index, size)
        checkForComodification()
        return snapshotList.set(index + offset, element).also {
            modCount = snapshotList.modificationCount()
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are relative to this view. offset 2 with subList(1, 3) covers backing indexes 3
        // to 4.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            Preconditions.fail("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return StateListView(snapshotList, fromIndex + offset, toIndex + offset)
    }
}
