/*
 * Draws a progress ring with two arcs: the indicator arc from the top, and a track arc over the
 * rest of the circle with a gap on each side of the indicator.
 */
package unnamed

import kotlin.math.min

class ArcDrawer(
    val progress: () -> Float,
    val flags: Int,
    val arcLength: Float,
    val gapLength: Float,
    val startOffset: Long,
    val drawStyle: StrokeStyle2,
    val endOffset: Long,
) : (DrawScope2) -> Unit {
    override fun invoke(doDraw: DrawScope2) {
        val sweep = progress() * 360f
        val isSquare = StrokeCapUtil.isEqual(flags, 0)
        // The gap is arcLength alone when flags equals 0 or the area is wider than tall; otherwise
        // gapLength is added.
        val trackLength =
            if (isSquare || doDraw.getSize().getWidth() > doDraw.getSize().getHeight()) {
                arcLength
            } else {
                arcLength + gapLength
            }
        // Turns the gap length into a share of the circumference, using the height passed through
        // toDp as the diameter.
        val proportion = trackLength / (Math.PI * doDraw.toDp(doDraw.getSize().getHeight())).toFloat()
        val trackSweep = proportion * 360f
        // Caps the gap at the sweep. For example, with progress 0.25, height 100 and trackLength
        // 10, the gap is about 11.46°, so the track starts at about 371.46° and sweeps about
        // 247.08°.
        val sweepDelta = min(sweep, trackSweep)
        val startAngle = 270f + sweep + sweepDelta
        val revolvedSweep = 360f - sweep - (2f * sweepDelta)

        val startStyle = startOffset
        val arcStyle = drawStyle
        val c = doDraw
        c.drawIndicatorArc(
            startAngle,
            revolvedSweep,
            startStyle,
            arcStyle,
        )
        doDraw.drawIndicatorArc(
            270f,
            sweep,
            endOffset,
            drawStyle,
        )
    }
}
