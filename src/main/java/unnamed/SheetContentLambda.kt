/*
 * Draws the scope's own content first, then DrawCommands.draw paints sheetStyle with sheetConfig
 * over it.
 */
package unnamed

class SheetContentLambda(private val sheetStyle: ImageBitmapHandle, private val sheetConfig: BrushValue) :
    Function1<DrawScope2, Unit> {
    override fun invoke(drawScope2: DrawScope2) {
        drawScope2.drawContent()
        DrawCommands.draw(drawScope2, sheetStyle, sheetConfig, 0f, null, 60)
    }
}
