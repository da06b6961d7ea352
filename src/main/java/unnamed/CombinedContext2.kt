/*
 * Stores an execution context as a left-leaning chain of nodes, each holding one element plus
 * everything added before it.
 */
package unnamed

internal class CombinedContext2(
    private val left: ExecutionContext,
    private val element: ContextElement
) : ExecutionContext {

    /**
     * Folds oldest first: the left chain is folded completely before this node's element is
     * applied.
     */
    override fun <R> foldWith(initial: R, operation: ContextFoldFunction): R =
        operation(left.foldWith(initial, operation), element)
    override fun minusKey(key: ElementKey<*>): ExecutionContext {
        return when {
            element.getElement(key) != null -> left
            else -> {
                val newLeft = left.minusKey(key)
                when {
                    // Returns this same node when the key was absent further left, so unchanged
                    // contexts keep their identity. If only this element remains, it is returned
                    // on its own.
                    newLeft === left -> this
                    newLeft === EmptyCoroutineContext2.EMPTY -> element
                    else -> CombinedContext2(newLeft, element)
                }
            }
        }
    }

    override fun <E : ContextElement> getElement(key: ElementKey<E>): E? {
        var current: CombinedContext2 = this
        // Walks the chain in a loop rather than recursing, checking the newest element first and
        // delegating to the final non-combined node.
        while (true) {
            current.element.getElement(key)?.let { return it }
            val next = current.left
            if (next is CombinedContext2) {
                current = next
            } else {
                return next.getElement(key)
            }
        }
    }
}
