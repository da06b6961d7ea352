/*
 * Lays out content enlarged by fixed width and height extras, clamped to the given constraints.
 */
package unnamed

class ScaledPositionLambda(
    private val host: ReaderHost,
    private val constraints: Long,
    private val width: Int,
    private val height: Int
) : (Int, Int, (Placeable2.PlacementScope) -> Unit) -> MeasureResult6 {

    override fun invoke(
        contentWidth: Int,
        contentHeight: Int,
        placement: (Placeable2.PlacementScope) -> Unit
    ): MeasureResult6 {
        // For content 80 wide and a width of 16, 96 is requested and then constrained; no
        // alignment lines are reported.
        val layoutWidth = ConstraintsUtil.constrainWidth(contentWidth + width, constraints)
        val layoutHeight = ConstraintsUtil.constrainHeight(contentHeight + height, constraints)
        val alignmentLines: Map<AlignmentLine2, Int> = emptyMap()
        return host.layout(layoutWidth, layoutHeight, alignmentLines, placement)
    }
}
