/*
 * Draws a progress bar: a full-size rounded rectangle in color first, then one in color second
 * whose width is size.width times percent, so 0.25 fills a quarter.
 */
package unnamed

class CanvasDrawLambda(val first:Long,val second:Long,val percent:Float) : Function1<DrawScope2, Unit> {
    override fun invoke(point: DrawScope2) {
        val paddingPx = DpSizeFactory.sizeOf(16f, 16f)
        point.run {
            drawRoundRect(color = first, size = size, cornerRadius = paddingPx)
            drawRoundRect(
                color = second,
                size = size.copy(width = size.width*percent),
                cornerRadius = paddingPx
            )
        }
    }
}
