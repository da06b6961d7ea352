package unnamed

/**
 * A set of [ContextElement]s; every element is also a context of its own.
 */
interface ExecutionContext {
    /**
     * Returns the element mapped to [key], or `null` if this context contains no element for the key.
     */
    fun <E : ContextElement> getElement(key: ElementKey<E>): E?

    /**
     * Applies [operation] to [initial] and the elements of this context.
     */
    fun foldWith(initial: ExecutionContext, operation: ContextFoldFunction): Any?

    /**
     * Returns a context combining this context with [context]; combining with the empty context
     * returns this context unchanged.
     */
    infix fun combineWith(context: ExecutionContext): ExecutionContext =
        if (context === EmptyCoroutineContext2.EMPTY) this
        else context.foldWith(this, ContextFoldFunction()) as ExecutionContext

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: ElementKey<*>): ExecutionContext

    /**
     * Key for the elements of [ExecutionContext]. [E] is a type of element with this key.
     */
    interface ElementKey<E : ContextElement>

    /**
     * An element of the [ExecutionContext].
     */
    interface ContextElement : ExecutionContext {
        val key: ElementKey<*>
        /**
         * Matching uses key equality, so an element is found only under its own key.
         */
        override fun <E : ContextElement> getElement(key: ElementKey<E>): E? {
            @Suppress("UNCHECKED_CAST")
            return if (this.key == key) this as E else null
        }

        /**
         * A single element folds in one step, applying the operation to initial and this element.
         */
        override fun foldWith(initial: ExecutionContext, operation: ContextFoldFunction): Any? =
            operation.invoke(initial, this)

        /**
         * Removing its own key yields the empty context; any other key returns this element
         * unchanged.
         */
        override fun minusKey(key: ElementKey<*>): ExecutionContext =
            if (this.key == key) EmptyCoroutineContext2.EMPTY else this
    }
}
