/*
 * An ExecutionContext with no elements: lookups give null, folds give the initial value, removing
 * a key changes nothing and combining returns the other context.
 */
package unnamed

internal object EmptyCoroutineContext2 : ExecutionContext {
    override fun <E : ContextElement> getElement(key: ElementKey<E>): E? = null

    override fun <R> foldWith(initial: R, operation: ContextFoldFunction): R = initial

    override fun minusKey(key: ElementKey<*>): ExecutionContext = this

    override fun combineWith(context: ExecutionContext): ExecutionContext = context
}
