/*
 * Iterates the top-level groups of a GroupTable from index up to toIndex, one GroupEntry per
 * group, and throws if the table changes or a writer is open.
 */
package unnamed

import java.util.ConcurrentModificationException

class ReadOnlyListIterator(private val list: GroupTable, private var index: Int, private val toIndex: Int) :
  Iterator<Any> {

  private val modCountSnapshot = list.version

  init {
    if (list.writerActive)
      throw ConcurrentModificationException()
  }

  override fun hasNext(): Boolean = index < toIndex

  override fun next(): Any {
    if (list.version != modCountSnapshot)
      throw ConcurrentModificationException()
    // For example, at index 2 with a group of size 3, next returns the entry for 2 and moves to 5.
    val current = index
    // Skip over the whole group that starts at the current index.
    index = GroupLayout.groupSize(list.groups, current) + current
    return GroupEntry(list, current, modCountSnapshot)
  }
}
