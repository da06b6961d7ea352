/*
 * Content is drawn first so the label lands on top of it.
 */
package unnamed

// Draws the content, then the label shifted by the offset and rotated by 45 degrees
internal class TransformBlockLambda(
    private val offset: Float,
    private val content: ImageBitmapHolder,
    private val state: ColorFilterHolder,
) : (DrawReceiver) -> Unit {

    override fun invoke(receiver: DrawReceiver) {
        receiver.drawContent()
        val drawContext = receiver.drawContext
        val size = drawContext.size
        // The canvas is saved before the transform, then restored in finally together with the
        // size read earlier. A failure in drawLabel therefore still leaves later drawing
        // untransformed.
        drawContext.canvas.save()
        try {
            val drawParams = drawContext.drawParams
            drawParams.translate(offset, 0f)
            drawParams.rotate(45f, 0L)
            drawLabel(receiver, content, state)
        } finally {
            drawContext.canvas.restore()
            drawContext.size = size
        }
    }
}
