/*
 * Scrolls the caret into view. It takes the selection's maximum offset, maps it into
 * transformed-text coordinates and picks a cursor rect from the current layout bounds. It then
 * hands that rect to the scroller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CursorPositionCollector(
    private val rectScroller: RectScroller,
    private val resultRecord: ResultRecord,
    private val actionContext: ActionContext,
    private val offsetClamper: OffsetClamper,
    private val offsetMapping: OffsetTranslator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = actionContext.textState
        val offset = offsetMapping.toTransformed(SizeUtils.maxOffset(resultRecord.selection))
        val bounds = offsetClamper.bounds
        // At or past the end of the laid-out text, the previous character's rect is used. For
        // example, offset 5 in 5-character text uses cursorRect(4).
        val rect = if (offset < bounds.input.text.text.length) {
            bounds.cursorRect(offset)
        } else if (offset != 0) {
            bounds.cursorRect(offset - 1)
        } else {
            // Nothing laid out yet: a one-wide rect as tall as a line of default-sized text.
            val size = TextSizeCalculator.defaultSize(value.style, value.density, value.fontResolver)
            // Only the low 32 bits of the packed size value become the rect's last coordinate.
            BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
        }
        rectScroller.scrollIntoView(rect)
    }
}
