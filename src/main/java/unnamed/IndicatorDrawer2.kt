/*
 * Draws an indicator into a DrawScope2. It first draws a stroked ring whose radius and stroke
 * width come from the shared indicator constants. Then, only when the indicator width is positive,
 * it draws a filled circle in the same color.
 */
package unnamed

class IndicatorDrawer2(
    val color: ValueHolder2<Color2>,
    val indicatorWidth: ValueHolder2<Dp2>
) : (DrawScope2) -> Unit {

    override operator fun invoke(drawScope: DrawScope2) {
        val strokeWidth = drawScope.toPx(IndicatorRadius.value)
        val strokeOffset = drawScope.toPx(IndicatorSpacing.value / 2f) - strokeWidth / 2
        // Outer ring, then a filled circle sized by the indicator width
        drawScope.drawCircle(
            color = this.color.value.packedValue,
            radius = strokeOffset,
            style = StrokeStyle2(width = strokeWidth)
        )
        // A zero or negative width skips the fill and leaves only the ring.
        if (this.indicatorWidth.value.value > 0) {
            drawScope.drawCircle(
                color = this.color.value.packedValue,
                radius = drawScope.toPx(this.indicatorWidth.value.value) - strokeWidth / 2,
                style = FillStyle2
            )
        }
    }
}
