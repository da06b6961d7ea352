/*
 * Wraps a float provider so each read is clamped to 0..1, for example 1.4 becomes 1.
 */
package unnamed

class ClampedFloatSupplier(
    val provider: () -> Float
) : () -> Float {
    override fun invoke(): Float = provider.invoke().coerceIn(0f, 1f)
}
