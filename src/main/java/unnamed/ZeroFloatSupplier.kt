/*
 * Float supplier that always returns 0, shared through the ZERO instance.
 */
package unnamed

class ZeroFloatSupplier : () -> Float {
    companion object {
        val ZERO = ZeroFloatSupplier()
    }

    override fun invoke(): Float = 0.0f
}
