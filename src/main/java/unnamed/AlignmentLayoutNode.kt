package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AlignmentLayoutNode(
    var alignmentLambda: Lambda<*>,
    var orientation: Orientation,
) : androidx.compose.ui.d.c(), LayoutModifier {
    override fun MeasureScope.measure(
        measppableByLayoutModifierCall: RowProvider,
        constraints: Constraints,
    ): MeasureResult {
        // Only the cross-axis minimum is kept. The other minimum drops to 0 so the child can be
        // smaller than the node and be aligned inside the free space.
        val minWidth = if (orientation === Orientation.Vertical) Constraints.minWidth(constraints) else 0
        val minHeight = if (orientation === Orientation.Horizontal) Constraints.minHeight(constraints) else 0
        val placeable =
            measppableByLayoutModifierCall.getRowById(
                Constraints.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints))
            )
        // The node's size is the child size clamped to the incoming constraints. For example, a
        // width of 100 with a 60-wide child leaves 40 px for alignment, and the alignment callback
        // already accounts for RTL.
        val wrappedWidth = placeable.width.coerceIn(Constraints.minWidth(constraints), Constraints.maxWidth(constraints))
        val wrappedHeight = placeable.height.coerceIn(Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
        return layout(wrappedWidth, wrappedHeight) {
            // The alignment callback maps the free space and layout direction to an offset.
            @Suppress("UNCHECKED_CAST")
            placeable.place(
                (alignmentLambda as Function2<IntSize, Any?, IntOffset>).invoke(
                    IntSize(
                        IntSize.pack(
                            wrappedWidth - placeable.width,
                            wrappedHeight - placeable.height
                        )
                    ),
                    this@measure.layoutDirection
                ),
            )
        }
    }
}
