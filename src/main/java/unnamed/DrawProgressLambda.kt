/*
 * Draws a progress indicator with a startColor track segment after a gap, a filled endColor
 * segment from 0 to progress, and then the caller's extra drawing.
 */
package unnamed

class DrawProgressLambda(
    private val style: Int,
    private val strokeWidth: Float,
    private val progressProvider: Function0<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val drawBlock: Function1<DrawScope2, Unit>,
) : Function1<DrawScope2, Unit> {
    override fun invoke(drawScope: DrawScope2) {
        val width = PackedSize.getWidth(drawScope.getSize())
        val mayBeVertical =
            StrokeCapUtil.matches(style, 0) ||
                    PackedSize.getWidth(drawScope.getSize()) > PackedSize.getHeight(drawScope.getSize())
        // If style doesn't match 0 and the area is no wider than tall, the stroke thickness gains
        // the width, converted with toDp.
        val thickness = if (mayBeVertical) strokeWidth else strokeWidth + drawScope.toDp(width)
        val len = thickness / drawScope.toDp(PackedSize.getHeight(drawScope.getSize()))

        val progress = progressProvider.invoke()
        // The gap after progress is capped at progress. For example, progress 0.3 and len 0.1
        // start the track at 0.4, while progress 0 leaves no gap.
        val backgroundProgress = Math.min(progress, len) + progress
        // A start past 1 would lie beyond the end, so the track is skipped.
        if (backgroundProgress <= 1f) {
            ContentComposables.drawIndicatorLine(
                drawScope,
                backgroundProgress, 1f, startColor, width, style,
            )
        }
        ContentComposables.drawIndicatorLine(
            drawScope,
            0.0f, progress, endColor, width, style,
        )

        // Runs last, so it paints over both segments.
        drawBlock.invoke(drawScope)
    }
}
