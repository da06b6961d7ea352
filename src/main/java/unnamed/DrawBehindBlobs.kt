/*
 * Draw callback that paints two rectangles, each sized by withHeight from the scope size; the
 * second one is white and 200 tall.
 */
package unnamed

class DrawBehindBlobs : Function1<DrawScope2, Unit> {
    override fun invoke(p1: DrawScope2) {
        p1.drawRect(
            colorOf(255.0f, 255.0f, 255.0f, 1.0f, ColorSpaceSet.srgb),
            size = withHeight(-7.0f, p1.size)
        )
        p1.drawRect(Color2.white, size = withHeight(200.0f, p1.size))
    }
}
