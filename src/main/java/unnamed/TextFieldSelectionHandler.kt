/*
 * A tap brings focus or shows the input session. Then, only when focused and executeSelection is
 * true, it moves the cursor or passes the tap to the selection handler.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Tap handler for a text field: requests focus or shows the input session, then places the
 * cursor at the tapped position or passes the tap on to the selection handler.
 */
class TextFieldSelectionHandler(
    val state: EditorState,
    val focusRequester: FocusRequestHandle,
    val executeSelection: Boolean,
    val selectionHandler: TextFieldSelectionHandler2,
    val offsetMapping: TextOffsetMapping
) : Lambda<Unit>(1), Function1<PackedOffset, Unit> {
    override fun invoke(offset: PackedOffset) {
        val position = offset.packedValue
        if (!state.hasFocus()) {
            focusRequester.requestFocus()
        } else {
            state.inputSession?.show()
        }
        // Focus is checked again here rather than reused, so this branch sees the state after the
        // focus request above.
        if (state.hasFocus() && executeSelection) {
            // Without an active selection, a tap collapses the selection to a cursor at the tapped
            // point; with one, the selection handler decides.
            if (state.handleState() != SelectionHandleState.Selection) {
                val layoutResult = state.layoutResult()
                // With no layout result yet, the tap cannot be mapped to a character, so it is
                // dropped.
                if (layoutResult != null) {
                    val transformedOffset = layoutResult.offsetAt(position, true)
                    // offsetAt gives an offset in the displayed text; offsetMapping turns it back
                    // into an offset in the stored text, which the selection must index.
                    val originalOffset = offsetMapping.toOriginal(transformedOffset)
                    // Start equals end, so this is a collapsed selection, that is, a plain cursor.
                    val newValue = state.processor.value.copy(
                        selection = selectionRange(originalOffset, originalOffset)
                    )
                    state.onValueChange.invoke(newValue)
                    // The cursor handle is shown only for non-empty text; empty text leaves the
                    // handle state as it was.
                    if (state.textDelegate.text.text.length > 0) {
                        state.handleStateValue.value = SelectionHandleState.Cursor
                    }
                }
            } else {
                // The raw packed value is wrapped again in a fresh PackedOffset for the selection
                // handler.
                selectionHandler.handleTap(PackedOffset(position))
            }
        }
    }
}
