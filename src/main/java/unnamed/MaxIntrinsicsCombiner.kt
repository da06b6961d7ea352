/*
 * Combines two Insets3 values into one whose every intrinsic size is the larger of the two parts'
 * sizes for the same arguments, with value equality, hashing and a readable union-style form.
 */
package unnamed

import kotlin.math.max

class MaxIntrinsicsCombiner(
    private val first: Insets3,
    private val second: Insets3,
) : Insets3 {

    /**
     * Width queries pass only the density, while height queries also hand the layout direction to
     * both parts.
     */
    override fun minIntrinsicWidth(density: DensityScope): Int = max(
        first.minIntrinsicWidth(density),
        second.minIntrinsicWidth(density),
    )

    override fun minIntrinsicHeight(
        density: DensityScope,
        layoutDirection: WritingDirection,
    ): Int = max(
        first.minIntrinsicHeight(density, layoutDirection),
        second.minIntrinsicHeight(density, layoutDirection),
    )

    override fun maxIntrinsicWidth(density: DensityScope): Int = max(
        first.maxIntrinsicWidth(density),
        second.maxIntrinsicWidth(density),
    )

    override fun maxIntrinsicHeight(
        density: DensityScope,
        layoutDirection: WritingDirection,
    ): Int = max(
        first.maxIntrinsicHeight(density, layoutDirection),
        second.maxIntrinsicHeight(density, layoutDirection),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxIntrinsicsCombiner) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // The hash depends on order, matching equals, which compares first with first and second
        // with second.
        result = second.hashCode() * 31 + result
        return result
    }

    override fun toString(): String {
        // Prints both parts joined by a union symbol.
        return "($first \u222A $second)"
    }
}
