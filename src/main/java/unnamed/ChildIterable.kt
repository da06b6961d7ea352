/*
 * Each iterator() call, and so each for-loop, starts a fresh GroupIterator from the same owner,
 * start index, scope and tag.
 */
package unnamed

class ChildIterable(
    private val owner: NativeContext,
    private val startIndex: Int,
    private val iteratorScope: ObjectTreeNode,
    private val tag: IterationTag?
) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return GroupIterator(owner, startIndex, iteratorScope, tag)
    }
}
