/*
 * A shared function object that always returns true, for callers that need a constant predicate.
 */
package unnamed

object TrueLambda : () -> Boolean {
    override fun invoke() = true
}
