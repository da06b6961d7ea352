/*
 * Adds the outline of a text selection to the Path held by editor.target, at the place where the
 * text is drawn. Each invoke maps selectionStart and selectionEnd through offsetFor and checks
 * them against the text. It then asks the platform Layout for the selection path, moves it down by
 * the layout's top padding and by layoutInfo.offsetY, and appends it.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path

class SelectionPathPainter(
    private val editor: Path2,
    private val selectionStart: Int,
    private val selectionEnd: Int,
) : (TextLayoutInfo) -> Unit {
    override fun invoke(layoutInfo: TextLayoutInfo) {
        val st = layoutInfo.textState
        updateSelectionPaths(layoutInfo, st)
    }

    private fun updateSelectionPaths(
        layoutInfo: TextLayoutInfo,
        textState: TextState,
    ) {
        val selectionStartOffset = layoutInfo.offsetFor(selectionStart)
        val selectionEndOffset = layoutInfo.offsetFor(selectionEnd)
        val textLength = textState.text.length
        // Requires 0 <= start <= end <= text length. For example, start 2 and end 5 in a
        // 4-character text throws.
        if (!(selectionStartOffset in 0..selectionEndOffset && selectionEndOffset <= textLength)) {
            throw IllegalArgumentException("start($selectionStartOffset) or end($selectionEndOffset) is out of range [0..$textLength], or start > end!")
        }
        val path = Path()
        val details = textState.textLayout
        details.layout.getSelectionPath(
            selectionStartOffset,
            selectionEndOffset,
            path,
        )
        val anchor = details.topPadding
        if (anchor != 0 && !path.isEmpty) path.offset(0f, anchor.toFloat())
        val position = OffsetUtils.pack(0f, layoutInfo.offsetY)
        val iden = Matrix()
        iden.setTranslate(PackedOffsets.x(position), PackedOffsets.y(position))
        path.transform(iden)
        editor.target.addPath(
            path,
            PackedOffsets.x(0L),
            PackedOffsets.y(0L),
        )
    }
}
