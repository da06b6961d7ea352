/*
 * Iterates a group's recorded children in order, wrapping each according to its type.
 */
package unnamed

class GroupIterator(
    val table: T03,
    val level: Int,
    val groupInfo: d61,
    parent: Cz
) : Iterator<Any?> {
    var index = 0
    val slotsSize = table.s
    override fun hasNext() = (groupInfo.a?.size ?: 0) > index

    override fun next(): Any? {
        return when (val child = groupInfo.a?.get(index++)) {
            is e8 -> U03(table, child.a, slotsSize)
            is d61 -> b43(table, level, child, lE2())
            else -> {
                // Any other child, including a null entry, throws NullPointerException after this
                // call.
                J00.d("Unexpected group information structure")
                throw NullPointerException()
            }
        }
    }
}
