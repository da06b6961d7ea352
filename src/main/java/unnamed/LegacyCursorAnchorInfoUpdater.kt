package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo

import androidx.compose.ui.platform.AndroidComposeView

/**
 * Encapsulates the logic required to update [CursorAnchorInfo]s and send them to the input method.
 */
@Deprecated("Only exists to support the legacy TextInputService APIs. It is not used by any " +
    "Compose code. A copy of this class in foundation is used by the legacy BasicTextField.")
/**
 * textFieldValue, offsetMapping, textLayoutResult, selectionRect and focusRect must all be set
 * before updateCursorAnchorInfo2 runs; each is read with !! and a null one throws
 * NullPointerException.
 */
class LegacyCursorAnchorInfoUpdater(
    val composeView: AndroidComposeView,
    val platformTextInput: PlatformTextInputHolder
) {
    // Stored parameters specifying what information to include.
    var includeInsertionMarker = false
    var includeComposingText = false
    var includeEditorBounds = false
    var includeVisibleLineBounds = false

    // Information needed to create and update the cursor anchor info.
    var textFieldValue: ResultRecord? = null
    var textLayoutResult: ClickEvent? = null
    var offsetMapping: TextOffsetMapping? = null
    var matrixUpdater: (FloatMatrix) -> Unit = DefaultTransformFunction.instance
    var selectionRect: BoundsRect? = null
    var focusRect: BoundsRect? = null

    // Cleared once an update has been sent.
    var needsUpdate = false

    var needsSelectionUpdate = false

    private val lock = Any()

    /**
     * Reused for every update to avoid allocations; reset() at the start of each update clears the
     * data from the previous one.
     */
    private val anchorInfoBuilder = CursorAnchorInfo.Builder()
    private val matrixValues = FloatMatrix.newValues()
    private val transformMatrix = Matrix()

    fun updateCursorAnchorInfo2() {
        val imm = platformTextInput.inputMethodManager.value
        val view = platformTextInput.view
        // Nothing is sent, and needsUpdate stays set, when the input method is not active for this
        // view.
        if (!imm.isActive(view)) return

        // Update matrix.
        matrixUpdater(FloatMatrix(matrixValues))
        // matrixUpdater and then composeView.t both work on the same shared matrixValues, in that
        // order.
        composeView.t(matrixValues)

        // Temporary information.
        val transformMatrix = transformMatrix
        // Fills the reused android.graphics.Matrix that setMatrix receives below.
        MatrixTransforms.applyTransposedValues(transformMatrix, matrixValues)

        // Copy all references so that a valid builder will be produced even if they are
        // modified while the update is running.
        val textFieldValue: ResultRecord
        val offsetMapping: TextOffsetMapping
        val textLayoutResult: ClickEvent
        val selectionRect: BoundsRect
        val focusRect: BoundsRect
        val includeInsertionMarker: Boolean
        val includeComposingText: Boolean
        val includeEditorBounds: Boolean
        val includeVisibleLineBounds: Boolean
        val anchorInfoBuilder = anchorInfoBuilder
        // Each of these throws NullPointerException if the field has not been set.
        textFieldValue = this.textFieldValue!!
        offsetMapping = this.offsetMapping!!
        textLayoutResult = this.textLayoutResult!!
        selectionRect = this.selectionRect!!
        focusRect = this.focusRect!!
        includeInsertionMarker = this.includeInsertionMarker
        includeComposingText = this.includeComposingText
        includeEditorBounds = this.includeEditorBounds
        includeVisibleLineBounds = this.includeVisibleLineBounds
        // Clears whatever the shared builder still holds from the previous update.
        anchorInfoBuilder.reset()
        anchorInfoBuilder.setMatrix(transformMatrix)

        // Set the selection range.
        val selectionStart = SizeUtils.start(textFieldValue.selection)
        val selectionEnd = SizeUtils.end(textFieldValue.selection)
        anchorInfoBuilder.setSelectionRange(selectionStart, selectionEnd)

        // Add insertion marker if requested, and if there is selection.
        if (includeInsertionMarker && selectionStart >= 0) {
            // Selection offsets refer to the original text, while layout queries need transformed
            // offsets.
            val cursorLocation = offsetMapping.originalToTransformed(selectionStart)

            val selectionPathBox = textLayoutResult.getBoundingBox(cursorLocation)
            val layoutResultSize = textLayoutResult.layoutSize
            // Coerce the x coordinate of the cursor into the width of the text layout.
            val layoutWidth = layoutResultSize.width.toFloat()
            // Example: with a layout 200 wide, a left of -3 becomes 0 and a left of 250 becomes
            // 200.
            val safeStartX = selectionPathBox.left.coerceIn(0f, layoutWidth)

            val startIsInside = CursorBoundsChecker.isInside(
                boundsRect = selectionRect,
                x = safeStartX,
                y = selectionPathBox.top
            )
            // Both checks use the same clamped x; only the top and bottom of the cursor differ.
            val endIsInside = CursorBoundsChecker.isInside(
                boundsRect = selectionRect,
                x = safeStartX,
                y = selectionPathBox.bottom
            )
            val cursorIsRtl =
                textLayoutResult.getDirection(cursorLocation) == TextFlowDirection.Rtl

            var flags = 0x00

            // If either end of the cursor is in the bounds, it is marked as visible.
            if (startIsInside || endIsInside) {
                // Plain assignment is enough because flags is still 0 here.
                flags = CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            // If either end of the cursor is outside the bounds, it is marked as hidden.
            if (!startIsInside || !endIsInside) {
                // Both visible and invisible flags are set when the cursor crosses an edge of
                // selectionRect.
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }

            // Mark a cursor at a right-to-left character.
            flags = if (cursorIsRtl) {
                flags or CursorAnchorInfo.FLAG_IS_RTL
            } else {
                flags
            }
            // The cursor bottom is passed as both the baseline and the line bottom.
            anchorInfoBuilder.setInsertionMarkerLocation(
                safeStartX,
                selectionPathBox.top,
                selectionPathBox.bottom,
                selectionPathBox.bottom,
                flags
            )
        }

        // Temporary variables for the update loop.
        var offset: Int
        var left: Float
        var top: Float
        var right: Float
        var bottom: Float
        var isRtl: Boolean
        // -1 marks that there is no composing range.
        var composingStart: Int = -1
        var composingEnd: Int = -1

        // Composing Text
        if (includeComposingText) {
            // Set composing text, if requested and present.
            textFieldValue.composition?.let { range ->
                composingStart = SizeUtils.start(range.range)
                composingEnd = SizeUtils.end(range.range)
                // Empty or reversed ranges add neither composing text nor character bounds.
                if (composingStart >= 0 && composingStart < composingEnd) {
                    anchorInfoBuilder
                        .setComposingText(
                            composingStart,
                            textFieldValue.text.text.subSequence(
                                composingStart,
                                composingEnd
                            )
                        )
                    // Character bounds are only added for a non-empty composing range.
                    val transformedComposingStart =
                        offsetMapping.originalToTransformed(composingStart)
                    val transformedComposingEnd =
                        offsetMapping.originalToTransformed(composingEnd)
                    // Holds four floats per transformed character, in the order left, top, right,
                    // bottom; for example, transformed range 3 to 6 needs 12 floats.
                    val bounds =
                        FloatArray((transformedComposingEnd - transformedComposingStart) * 4)
                    textLayoutResult.paths.fillBounds(
                        Bounds.forRange(
                            transformedComposingStart,
                            transformedComposingEnd
                        ),
                        bounds
                    )
                    // composingStart is advanced inside the loop, so after the loop it no longer
                    // holds the range start.
                    while (composingStart < composingEnd) {
                        offset = offsetMapping.originalToTransformed(composingStart)
                        // Example: offset 5 with a transformed start of 3 reads bounds[8] to
                        // bounds[11].
                        val curPos = (offset - transformedComposingStart) * 4
                        left = bounds[curPos]
                        top = bounds[curPos + 1]
                        right = bounds[curPos + 2]
                        bottom = bounds[curPos + 3]
                        isRtl = textLayoutResult
                            .getDirection(offset) == TextFlowDirection.Rtl

                        var flags = 0
                        // If this character is in the visible bound.
                        if (!(selectionRect.right <= left ||
                                right <= selectionRect.left ||
                                selectionRect.bottom <= top ||
                                bottom <= selectionRect.top)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                        }

                        // If any corner of the character is outside the bounds, it is marked
                        // as hidden.
                        if (!CursorBoundsChecker.isInside(selectionRect, left, top) ||
                            !CursorBoundsChecker.isInside(selectionRect, right, bottom)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }

                        flags = if (isRtl) {
                            flags or CursorAnchorInfo.FLAG_IS_RTL
                        } else {
                            flags
                        }

                        // Bounds are keyed by the original offset, even though they were read at
                        // the transformed one.
                        anchorInfoBuilder
                            .addCharacterBounds(
                                composingStart,
                                left,
                                top,
                                right,
                                bottom,
                                flags
                            )
                        ++composingStart
                    }
                }
            }
        }
        // Editor bounds need API 33; on older devices the flag has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            includeEditorBounds
        ) {
            CursorInfoApi33Helper.setEditorBoundsInfo(
                builder = anchorInfoBuilder,
                bounds = focusRect
            )
        }
        // Visible line bounds need API 34; on older devices the flag has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            includeVisibleLineBounds
        ) {
            CursorInfoApi34Helper.addVisibleLineBounds(
                anchorInfoBuilder,
                textLayoutResult,
                selectionRect
            )
        }
        imm.updateCursorAnchorInfo(
            view,
            anchorInfoBuilder.build()
        )
        // Cleared only after the info has been sent; the early return above leaves it set.
        needsUpdate = false
    }
}
