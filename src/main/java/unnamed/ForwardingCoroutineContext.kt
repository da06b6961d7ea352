/*
 * Wraps a CoroutineContext and forwards lookups, folding, equality and hashing to it, while
 * minusKey and plus pass the changed delegate to the subclass's recreate, so the result stays
 * wrapped.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class ForwardingCoroutineContext(
    val delegate: CoroutineContext,
) : CoroutineContext {

    // Builds the context that replaces this one around the changed delegate
    abstract fun recreate(
        original: ForwardingCoroutineContext,
        delegate: CoroutineContext,
    ): WrappedCoroutineContext

    final override fun equals(other: Any?): Boolean = delegate == other

    /**
     * Folding visits only the delegate's elements; the wrapper adds none of its own.
     */
    final override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R = delegate.fold(initial, operation)

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        delegate[key]

    final override fun hashCode(): Int = delegate.hashCode()

    /**
     * Each change passes this as original to recreate, so for example removing Job gives
     * recreate(this, delegate.minusKey(Job)).
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        recreate(this, delegate.minusKey(key))

    final override fun plus(context: CoroutineContext): CoroutineContext =
        recreate(this, delegate.plus(context))

    final override fun toString(): String = "ForwardingCoroutineContext(delegate=$delegate)"
}
