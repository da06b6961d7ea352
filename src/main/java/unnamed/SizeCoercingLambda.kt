package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * SizeCoercingLambda
 * Measures the child with its minimum width and height taken from the owner's packed size
 * (width in the high 32 bits, height in the low 32 bits), coerced into the incoming constraints.
 */
class SizeCoercingLambda(
    private val owner: SizeOwner
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    /**
     * Example: size = (120 shl 32) or 48 gives minimum 120×48. With maxWidth 100 the minimum width
     * becomes 100.
     */
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val size: Long = owner.value
        val placeable = measurable.measure(
            constraints.copy(
                minWidth = (size shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                minHeight = (size and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
            )
        )
        // The layout takes the child's measured size, which stays within the incoming constraints.
        return measureScope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceholderPlacer(placeable)
        )
    }
}
