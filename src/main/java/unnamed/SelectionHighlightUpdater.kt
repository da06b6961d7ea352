/*
 * Graphics-layer block that clips the layer to the highlight shape of one link range. The
 * presenter's selection state is read only when SelectionMatchLambda returns true, and the link
 * range is then trimmed against that selection. A path is built for the trimmed offsets. If either
 * step yields null, the layer's shape and clip are left as they were.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

class SelectionHighlightUpdater(
    private val presenter: AnnotatedTextHighlighter,
    private val callback: AnnotatedString.Range<LinkAnnotation>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(p1: GraphicsLayerScope) {
        val selection = SelectionMatchLambda(presenter)
            .invoke().takeIf { it }?.let { presenter.selectionState.value }
        val trimmed = selection?.let { itemEvent -> presenter.trimRange(callback, itemEvent) }
        val highlight = if (selection != null && trimmed != null) {
            val min = trimmed.start
            val max = trimmed.end
            val path = selection.getPathForRange(min, max)
            val firstBox = selection.getBoundingBox(min)
            // The end offset is exclusive, so max - 1 is the last character; for the range 5..9,
            // the boxes are taken at offsets 5 and 8.
            val lastBox = selection.getBoundingBox(max - 1)
            // On a single line, the path moves left by the smaller left edge of the first and last
            // boxes; across lines, x is not shifted, so the path keeps its line-start x.
            val extra = if (selection.getLineForOffset(min) == selection.getLineForOffset(max - 1)) {
                minOf(lastBox.left, firstBox.left)
            } else {
                0f
            }
            // Shift the path so that the range starts at the layer's origin.
            path.translate(
                -Offset(
                    extra,
                    firstBox.top
                )
            )
            SelectionHighlight(path)
        } else {
            null
        }
        if (highlight != null) {
            p1.shape = highlight
            p1.clip = true
        }
    }
}
