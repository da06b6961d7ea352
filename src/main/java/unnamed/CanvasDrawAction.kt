/*
 * Draw callback that first draws the receiver's own content and then paints the stored brush over
 * it using the start and end offsets.
 */
package unnamed

class CanvasDrawAction(
    private val painter: BrushValue,
    private val startOffset: Long,
    private val endOffset: Long,
    private val brush: Ny0,
) : (DrawScope2) -> Unit {
    override fun invoke(receiver: DrawScope2) {
        receiver.drawContent()
        BrushDrawing.drawBrush(receiver, painter, startOffset, endOffset, brush = brush)
    }
}
