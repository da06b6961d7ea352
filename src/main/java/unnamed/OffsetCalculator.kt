/*
 * Computes an integer offset as round((1 + sign) × half the truncated size).
 */
package unnamed

object OffsetCalculator : Function2<Number, UiLayoutDirection, Int> {
    override fun invoke(dimension: Number, layoutDirection: UiLayoutDirection): Int {
        val width = dimension.toInt()
        val half = width / 2.0f
        // Start-aligned offset: 0 for left-to-right, the full width otherwise
        val direction = if (layoutDirection != UiLayoutDirection.Ltr) -1.0f * -1 else -1.0f
        // For 101.7, half is 50.5, giving 0 or 101.
        return Math.round((1 + direction) * half)
    }
}
