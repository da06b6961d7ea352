/*
 * Turns the value from progressProvider into a rotation, start and end angles and an arrow scale,
 * then draws the stroked arc and its arrow inside a square around the center of the drawing area.
 * The alpha is read from valueState on each draw. The canvas is saved before drawing and restored
 * afterwards.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

/**
 * Draws the progress arc and its arrow head, rotated by the current pull progress.
 */
class ArcProgressDrawer(
    @JvmField val progressProvider: () -> Float,
    @JvmField val valueState: ValueHolder2<Float>,
    @JvmField val color: Long,
    @JvmField val indicatorState: ImageBitmapHandle,
) : Lambda<Unit>(1), (DrawScope2) -> Unit {
    override fun invoke(p0: DrawScope2) {
        val progress = progressProvider()
        // The arc only starts to grow once progress passes 0.4 and is full at 1.0. For example,
        // 0.7 gives (0.7 - 0.4) * 5 / 3 = 0.5. Anything at or below 0.4 gives 0, and anything
        // above 1 is capped at 1 first.
        val adjustedPercent = max(min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3
        // Tension is the overshoot past 1, clamped to 0..2. The term t - t²/4 adds extra turn that
        // levels off. For example, progress 1.5 gives t = 0.5 and adds 0.4375.
        val tension = (abs(progress) - 1.0f).coerceIn(0.0f, 2.0f)
        val rotation = (0.4f * adjustedPercent + -0.25f +
            (tension - Math.pow(tension.toDouble(), 2.0).toFloat() / 4)) * 0.5f
        val fullCircle = 360f
        val startAngle = rotation * fullCircle
        // At progress 1 the rotation is (0.4 - 0.25) * 0.5 = 0.075, so the arc runs from 27° to
        // 315°, a sweep of 288°. At 0.4 the start and end both sit at -45°.
        val endAngle = (0.8f * adjustedPercent + rotation) * fullCircle
        val arrowScale = min(1.0f, adjustedPercent)
        val arrowValues = ArrowValues(rotation, startAngle, endAngle, arrowScale)
        val alpha = valueState.value
        val center = p0.center()
        val drawContext = p0.drawContext()
        val savedSize = drawContext.size()
        // Save and restore wrap the drawing so that the rotation set below does not leak into
        // later drawing, even if a draw call throws.
        drawContext.canvas().save()
        try {
            drawContext.transform.rotate(rotation, center)
            val arcRadius = p0.toPx(ArcIndicatorStyle.ARC_RADIUS)
            val strokeWidth = ArcIndicatorStyle.STROKE_WIDTH
            // Half the stroke is added to the arc radius, so the bounds square has a side of 2 *
            // radius. For example, a 20 px radius with a 4 px stroke gives a 44 px square.
            val radius = p0.toPx(strokeWidth) / 2.0f + arcRadius
            val sizeCenter = SizeValues.center(p0.size())
            val left = OffsetValues.x(sizeCenter) - radius
            val top = OffsetValues.y(sizeCenter) - radius
            val right = OffsetValues.x(sizeCenter) + radius
            val bottom = OffsetValues.y(sizeCenter) + radius
            val bounds = BoundsRect(left, top, right, bottom)
            val topLeft = OffsetUtils.of(left, top)
            val arcSize = SizeValues.of(bounds.width(), bounds.height())
            val strokeWidthPx = p0.toPx(strokeWidth)
            DrawScope2.drawArc(
                p0,
                color,
                startAngle,
                endAngle - startAngle,
                topLeft,
                arcSize,
                alpha,
                StrokeStyle2(strokeWidthPx, 0.0f, 0, 0, 26),
                768
            )
            ArcIndicatorStyle.drawArrow(p0, indicatorState, bounds, color, alpha, arrowValues)
        } finally {
            DrawContexts.restore(drawContext, savedSize)
        }
    }
}
