/*
 * Returns boolean true on each call; enabledLocal is created from it.
 */
package unnamed

object TrueSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return true
    }
}
