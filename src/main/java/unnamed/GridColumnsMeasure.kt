/*
 * Computes LazyVerticalGrid column widths and x positions from the parent constraints. Padding and
 * inter-column spacing are subtracted, the remainder is split evenly over the column count,
 * leftover pixels go one each to the first columns, and the arrangement then places the columns.
 */
package unnamed

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding

private class GridColumnsMeasure(
    private val contentPadding: PaddingValues2,
    private val gridCells: ComposeState2,
    private val horizontalArrangement: SliderThumbStyle
) : (DensityScope, Constraints2) -> IntArrayPair {
    override fun invoke(measureScope: DensityScope, constraints: Constraints2): IntArrayPair {
        return with(measureScope) {
            // An unbounded width cannot be split into columns, so measurement fails at once with
            // this message.
            require(constraints.maxWidth != Int.MAX_VALUE) {
                "LazyVerticalGrid's width should be bound by parent."
            }

            // Padding is always resolved left to right, and the same direction is passed to
            // arrange.
            val layoutDirection = LayoutDirection.Ltr
            val containerPaddingToUse =
                contentPadding.calculateStartPadding(layoutDirection) +
                    contentPadding.calculateEndPadding(layoutDirection)
            val gridWidth = constraints.maxWidth - measureScope.dpToPxInt(containerPaddingToUse)
            val totalWidthNotAvailable =
                measureScope.dpToPxInt(horizontalArrangement.spacing) * (gridCells.count - 1)
            val totalWidthAvailable = gridWidth - totalWidthNotAvailable
            val slotWidth = totalWidthAvailable / gridCells.count
            // Example: 3 columns and 100 px available give slotWidth 33 and remainder 1, so the
            // column sizes are 34, 33 and 33.
            val remainingPixels = totalWidthAvailable % gridCells.count
            val columnSizes = IntArray(gridCells.count) { index ->
                slotWidth + if (index < remainingPixels) 1 else 0
            }
            val columnPositions = IntArray(columnSizes.size)
            with(horizontalArrangement) {
                // arrange gets gridWidth, which still includes the spacing subtracted above,
                // together with the column sizes and the array for positions.
                measureScope.arrange(
                    gridWidth,
                    columnSizes,
                    layoutDirection,
                    columnPositions
                )
            }
            return@with IntArrayPair(columnSizes, columnPositions)
        }
    }
}
