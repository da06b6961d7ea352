/*
 * Builds an Android CursorAnchorInfo from the last stored text state and sends it to the input
 * method manager. The nullable fields and include flags are set elsewhere. sendCursorAnchorInfo
 * reads them and returns early while the view is inactive or any input is null. Otherwise it fills
 * the reused builder with a screen matrix, the selection, the insertion marker, composing-text
 * character bounds and, on newer API levels, extra bounds. A completed send clears updatePending.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

class CursorAnchorInfoUpdater(
    val owner: TextFieldOwner,
    val inputConnectionHost: InputMethodSelectionUpdater,
) {
    var hasFocusFlag = false
    var updatePending = false
    var showInsertionMarker = false
    var showComposingText = false
    var includeCharacterBounds = false
    var includeEditorBounds = false
    var textFieldValue: ResultRecord? = null
    var textLayoutResult: ClickEvent? = null
    var offsetMapping: OffsetMapping? = null
    var visibleBounds: BoundsRect? = null
    var cursorRect: BoundsRect? = null

    val lock = Any()
    val anchorInfoBuilder = CursorAnchorInfo.Builder()
    val matrixValues = FloatMatrix.create()
    val matrix = Matrix()

    fun sendCursorAnchorInfo() {
        val host = inputConnectionHost
        val manager = host.getInputMethodManager()
        val view = host.view
        // Nothing is sent, and updatePending stays set, when the manager is not active for the
        // view or any stored input is missing.
        if (!manager.isActive(view)) return
        val tfv = textFieldValue ?: return
        val mapping = offsetMapping ?: return
        val layout = textLayoutResult ?: return
        val bounds = visibleBounds ?: return
        val rect = cursorRect ?: return

        val values = matrixValues
        // The matrix starts as identity, gains the node's screen transform only when its
        // coordinates are attached, then is translated by minus the cursor rect's left and top.
        FloatMatrix.setIdentity(values)
        val coords: DrawScope3? = owner.node.itemState.value?.let { if (it.isAttached()) it else null }
        coords?.transformToScreen(values)
        FloatMatrix.translate(values, -rect.left, -rect.top)
        val transform = matrix
        MatrixTransforms.applyTransposedValues(transform, values)

        val insertionMarker = showInsertionMarker
        val composingText = showComposingText
        val characterBounds = includeCharacterBounds
        val editorBounds = includeEditorBounds

        val builder = anchorInfoBuilder
        // The builder and matrix objects are reused across calls, so reset clears data from the
        // previous send.
        builder.reset()
        builder.setMatrix(transform)

        val selectionStart = SizeUtils.start(tfv.selection)
        builder.setSelectionRange(selectionStart, SizeUtils.end(tfv.selection))

        if (insertionMarker && selectionStart >= 0) {
            val offset = mapping.mapOffset(selectionStart)
            val cursor = layout.getCursorRect(offset)
            // Width is the upper 32 bits of the packed layout size; the marker's x is clamped into
            // 0..width.
            val width = (layout.size shr 32).toInt().toFloat()
            val x = cursor.left.coerceIn(0f, width)
            val topVisible = RectUtils.containsPoint(bounds, x, cursor.top)
            val bottomVisible = RectUtils.containsPoint(bounds, x, cursor.bottom)
            val ltrOrRtl = if (layout.directionAt(offset) == TextDirection.Rtl) 1 else 0
            // 1: has a visible part, 2: has a part outside the bounds, 4: right-to-left
            val flags = (if (topVisible || bottomVisible) 1 else 0) or (if (topVisible && bottomVisible) 0 else 2) or
                (if (ltrOrRtl != 0) 4 else 0)
            builder.setInsertionMarkerLocation(x, cursor.top, cursor.bottom, cursor.bottom, flags)
        }

        if (composingText) {
            val composition = tfv.composition
            val start = if (composition != null) SizeUtils.start(composition.packedValue) else -1
            val end = if (composition != null) SizeUtils.end(composition.packedValue) else -1
            // Only a non-empty composition is reported; a null composition yields -1 for both ends
            // and is skipped.
            if (start >= 0 && start < end) {
                val text = tfv.text.text.subSequence(start, end)
                builder.setComposingText(start, text)
                val startOffset = mapping.mapOffset(start)
                val endOffset = mapping.mapOffset(end)
                val startIndex = startOffset
                // Four floats are kept per mapped character: for a composition mapped to offsets
                // 3..6 the array holds 12 values, and the character at offset 4 starts at index 4.
                val count = (endOffset - startOffset) * 4
                val arr = FloatArray(count)
                layout.paragraphs.fillBounds(Bounds.pack(startIndex, endOffset), arr)
                for (index in start until end) {
                    val offset = mapping.mapOffset(index)
                    val base = (offset - startIndex) * 4
                    val left = arr[base]
                    val top = arr[base + 1]
                    val right = arr[base + 2]
                    val bottom = arr[base + 3]
                    // Bit 1 is set when the character box overlaps the visible bounds, bit 2 when
                    // its top-left or bottom-right corner lies outside them, and bit 4 for
                    // right-to-left text.
                    var flags = if (!(bounds.right <= left) && !(right <= bounds.left) &&
                        !(bounds.bottom <= top) && !(bottom <= bounds.top)) 1 else 0
                    if (!RectUtils.containsPoint(bounds, left, top) ||
                        !RectUtils.containsPoint(bounds, right, bottom)) {
                        flags = flags or 2
                    }
                    if (layout.directionAt(offset) == TextDirection.Rtl) {
                        flags = flags or 4
                    }
                    builder.addCharacterBounds(index, left, top, right, bottom, flags)
                }
            }
        }

        // The API 33 and 34 additions are guarded by SDK level as well as by their include flags.
        if (Build.VERSION.SDK_INT >= 33 && characterBounds) {
            VisibleBoundsAnchor.addBounds(builder, rect)
        }
        if (Build.VERSION.SDK_INT >= 34 && editorBounds) {
            TextRangeAnchors.addTextRangeInfos(builder, layout, bounds)
        }

        val info = builder.build()
        host.getInputMethodManager().updateCursorAnchorInfo(view, info)
        updatePending = false
    }
}
