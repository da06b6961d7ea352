/*
 * A function object with no arguments that always returns null.
 */
package unnamed

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
