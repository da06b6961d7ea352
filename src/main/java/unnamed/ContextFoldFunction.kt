/*
 * Acts as a fold step that adds one element to a context and replaces any existing element with
 * the same key.
 */
package unnamed

class ContextFoldFunction : (ExecutionContext, ExecutionContext.ContextElement) -> ExecutionContext {
    override fun invoke(acc: ExecutionContext, element: ExecutionContext.ContextElement): ExecutionContext {
        val remaining: ExecutionContext = acc.minusKey(element.key)
        // If removing the key leaves only the empty context, the element alone is the result.
        // Otherwise the element is appended after the remaining elements.
        return if (remaining === EmptyCoroutineContext2.EMPTY) element else CombinedContext2(remaining, element)
    }
}
