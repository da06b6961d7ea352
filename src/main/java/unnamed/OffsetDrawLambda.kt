/*
 * Draw body that draws the content first, then draws the painter's current bitmap shifted by the
 * offset and tinted with the color filter.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OffsetDrawLambda(
    private val offset: BoundsRect,
    private val painter: Ref.ObjectRef<ImageBitmapHolder>,
    private val size: Long,
    private val brush: ColorFilterHolder
) : Function1<DrawScope2, Unit>
{
    override fun invoke(drawWithContent: DrawScope2) {
        drawWithContent.drawContent()

        val (x, y) = offset

        // The translation is undone in finally, so a failing draw does not leave later drawing
        // shifted.
        drawWithContent.drawContext.transform.translate(x, y)
        try {
            drawWithContent.drawImage(
                painter.element,
                srcSize = size,
                colorFilter = brush
            )
        } finally {
            drawWithContent.drawContext.transform.translate(-x, -y)
        }
    }
}
