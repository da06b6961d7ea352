package unnamed

/**
 * Turns a [RangeState] into a list of its values and the bounds of its range.
 */
object TableRowListFunction :
    (SaveScope, RangeState) -> List<Any?> {
    /**
     * The five entries are positional; any reader must use these same indices.
     */
    override fun invoke(context: SaveScope, it: RangeState): List<Any?> {
        val range = it.range
        return listOf(it.primaryValue(), it.secondaryValue(), range.first, range.last, it.tertiaryValue())
    }
}
