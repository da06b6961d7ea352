/*
 * Draws the content and then, while the progress value is nonzero, draws a vertical progress line
 * at the left edge of a text position's bounds, kept inside the drawing width.
 */
package unnamed

class ProgressDrawLambda(
    private val scrubbedPositionState: BlinkController,
    private val textLayouter: bh2,
    private val drawBoundsState: ResultRecord,
    private val inputState: ActionContext,
    private val indicatorBrush: BrushValue,
) :
    Function1<DrawScope2, Unit> {
    override fun invoke(p1: DrawScope2) {
        p1.drawContent()
        val progress =
            scrubbedPositionState.indicator.progress

        if (progress != 0f) {
            val drawBounds = drawBoundsState.value
            // Takes the upper 32 bits of the packed bounds value as the text offset.
            val originalOffset =
                (drawBounds shr 32).toInt()
            val transformedOffset =
                textLayouter.b(originalOffset)
            val textLayoutResult = inputState.offsetClamper()
            val layoutBounds = textLayoutResult?.bounds
            // Without layout bounds, a zero rect places the line at the top-left, clamped inward
            // by the step below.
            val bounds = if (layoutBounds != null) {
                layoutBounds.boundsAt(transformedOffset)
            } else BoundsRect(0f, 0f, 0f, 0f)

            // Line thickness in pixels; the line is kept fully inside the drawing width
            val progressWidth = with(p1) { IndicatorThickness.toPx() }
            val halfProgressWidth = progressWidth / 2
            // Example: width 100 and thickness 4 give a half width of 2, so a left edge of 99
            // gives 101, capped at 98, and a left edge of -5 gives -3, raised to 2. If the width
            // is below the thickness, the lower bound applies last and wins.
            val startX = (bounds.left + halfProgressWidth)
                .coerceAtMost(p1.size.width - halfProgressWidth)
                .coerceAtLeast(halfProgressWidth)

            // Start and end share one x, so the line runs straight down from the top to the bottom
            // of the bounds.
            val startOffset = OffsetUtils.offsetAt(startX, bounds.top)
            val endOffset = OffsetUtils.offsetAt(startX, bounds.bottom)

            p1.drawProgress(
                progressBrush = indicatorBrush,
                start = startOffset,
                end = endOffset,
                progress = progress,
                progressHeight = progressWidth
            )
        }
    }
}
