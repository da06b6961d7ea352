/*
 * Function object that always returns 0 as a Float.
 */
package unnamed

object ZeroFloatSupplier3 : () -> Float {
    override fun invoke(): Float = 0F
}
