package unnamed

import java.util.function.Predicate

/**
 * Wraps a Kotlin function as a Java [Predicate].
 */
class FunctionPredicate<in T>(val function: (T) -> Boolean) : Predicate<T> {
    /**
     * Delegates directly, so any exception from function reaches the caller.
     */
    override fun test(p0: T): Boolean = function(p0)
}
