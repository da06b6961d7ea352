package unnamed

/**
 * An immutable size made of a [Dimension3] width and a [Dimension3] height.
 */
class Size(val width: Dimension3, val height: Dimension3) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    /**
     * Only another Size with equal width and height counts as equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Size -> width == other.width && height == other.height
        else -> false
    }

    /**
     * Uses the same two fields as equals, so equal sizes always hash alike.
     */
    override fun hashCode(): Int = 31 * width.hashCode() + height.hashCode()

    companion object {
        /** A size whose width and height are both [Dimension3.DimensionUnit]. */
        @JvmField
        val ZERO = Size(Dimension3.DimensionUnit, Dimension3.DimensionUnit)
    }
}
