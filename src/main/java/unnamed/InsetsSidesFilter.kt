/*
 * Filters the sides of a wrapped SideInsets with a bit mask: each getter returns the wrapped value
 * for its side when that side's bit is set in sides, and zero otherwise. Top and bottom each test
 * one fixed bit. Left and right each test a different bit depending on layout direction. For
 * example, sides 24 (8 + 16) in a left-to-right layout lets left and top through and gives zero
 * for right and bottom. In a right-to-left layout the same mask gives zero for left as well,
 * because there left tests bit 2.
 */
package unnamed

/**
 * Wraps [insets] and passes on only the sides whose flags are set in [sides]; all other sides are zero.
 */
class InsetsSidesFilter(
    private val insets: SideInsets,
    private val sides: Int
) : SideInsets {
    // Flag 8 lets the left side through in left-to-right layouts, flag 2 in right-to-left ones
    override fun Density.getLeft(layoutDirection: LayoutDirection): Int {
        return if (sides and (if (layoutDirection == LayoutDirection.Ltr) {
                8
            } else {
                2
            }) != 0
        ) {
            with(insets) { getLeft(layoutDirection) }
        } else {
            0
        }
    }

    override fun Density.getTop(): Int {
        // Bit 16 is top. With sides 48 (16 + 32), both top and bottom pass through.
        return if (sides and 16 != 0) {
            with(insets) { getTop() }
        } else {
            0
        }
    }

    // Flag 4 lets the right side through in left-to-right layouts, flag 1 in right-to-left ones
    override fun Density.getRight(layoutDirection: LayoutDirection): Int {
        return if (sides and (if (layoutDirection == LayoutDirection.Ltr) {
                4
            } else {
                1
            }) != 0
        ) {
            with(insets) { getRight(layoutDirection) }
        } else {
            0
        }
    }

    override fun Density.getBottom(): Int {
        return if (sides and 32 != 0) {
            with(insets) { getBottom() }
        } else {
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsSidesFilter) return false

        // Two filters are equal only when they wrap equal insets and hold the identical mask.
        return insets == other.insets && sides == other.sides
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        // Mixes the same two values that equals compares, so equal filters hash alike.
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String {
        val sideNames = StringBuilder()
        // A side name is appended only when all the bits of its constant are set, in the order
        // Start, Left, Top, End, Right, Bottom.
        if (sides and InsetsSides.Start == InsetsSides.Start) {
            InsetsSides.appendSideName(sideNames, "Start")
        }
        if (sides and InsetsSides.Left == InsetsSides.Left) {
            InsetsSides.appendSideName(sideNames, "Left")
        }
        if (sides and 16 == 16) {
            InsetsSides.appendSideName(sideNames, "Top")
        }
        if (sides and InsetsSides.End == InsetsSides.End) {
            InsetsSides.appendSideName(sideNames, "End")
        }
        if (sides and InsetsSides.Right == InsetsSides.Right) {
            InsetsSides.appendSideName(sideNames, "Right")
        }
        if (sides and 32 == 32) {
            InsetsSides.appendSideName(sideNames, "Bottom")
        }
        return "($insets only WindowInsetsSides($sideNames))"
    }
}
