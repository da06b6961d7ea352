/*
 * A singleton no-argument function that returns false on every call.
 */
package unnamed

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
