/*
 * Zero-argument function that returns false every time it is invoked.
 */
package unnamed

object FalseSupplier2 : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return false
    }
}
