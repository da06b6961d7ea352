/*
 * A parameterless function object that returns true on every invocation.
 */
package unnamed

object AlwaysTrueLambda : () -> Boolean {
    override fun invoke(): Boolean = true
}
