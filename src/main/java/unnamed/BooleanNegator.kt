/*
 * Suspending function object that returns the logical negation of its argument.
 */
package unnamed

class BooleanNegator : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = !value
}
