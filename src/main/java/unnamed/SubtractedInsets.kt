/*
 * Left and right widths are first minus second, floored at zero; for example, widths of 16 and 24
 * give 0, while 24 and 16 give 8. Equality and hashing use the ordered pair.
 */
package unnamed

internal class SubtractedInsets(
    val first: Insets,
    val second: Insets
) : Insets {
    override fun leftWidth(density: Density): Int =
        (first.leftWidth(density) - second.leftWidth(density)).coerceAtLeast(0)

    override fun leftWidthWith(density: Density, layoutDirection: LayoutDirection): Int =
        (first.leftWidthWith(density, layoutDirection) -
            second.leftWidthWith(density, layoutDirection)).coerceAtLeast(0)

    override fun rightWidth(density: Density): Int =
        (first.rightWidth(density) - second.rightWidth(density)).coerceAtLeast(0)

    override fun rightWidthWith(density: Density, layoutDirection: LayoutDirection): Int =
        (first.rightWidthWith(density, layoutDirection) -
            second.rightWidthWith(density, layoutDirection)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is SubtractedInsets) {
            false
        } else {
            // Order matters: first minus second is not equal to second minus first.
            other.first == first && other.second == second
        }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    /**
     * Renders as (first - second), using each inset's own toString.
     */
    override fun toString(): String {
        return "($first - $second)"
    }
}
