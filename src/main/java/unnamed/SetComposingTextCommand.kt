package unnamed

import kotlin.ranges.coerceIn

/**
 * An [EditCommand] that replaces the current composition (or, if there is none, the selection) with the
 * given text and marks that text as the new composition.
 *
 * @param text the text that needs to be set
 *
 * @param newCursorPosition The new cursor position around the text. If > 0, this is relative to the end
 * of the text - 1; if <= 0, this is relative to the start of the text. So a value of 1 will always place
 * the cursor after the text, while a value of 0 will place the cursor at the beginning of the text.
 */
class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {
    val composingText: AnnotatedText = AnnotatedText(text)

    override fun onEvent(buffer: EditingBuffer) {
        val compositionStart = buffer.d
        if (compositionStart != -1){
            // we are overriding the existing composing text
            buffer.d(compositionStart, buffer.e, composingText.text)
            if (composingText.text.length > 0) {
                buffer.e(compositionStart, compositionStart + composingText.text.length)
            }
        } else {
            // no previous composition, insert
            // Make sure we just insert the composing text to the current cursor position
            val selectionStart = buffer.b
            buffer.d(selectionStart, buffer.c, composingText.text)

            if (composingText.text.length > 0) {
                buffer.e(selectionStart, selectionStart + composingText.text.length)
            }
        }

        // When b and c differ, cursor becomes -1, so r ends up negative or small and the clamp
        // below decides the position.
        val cursor = if (buffer.b == buffer.c) buffer.c else -1

        // newCursorPosition > 0 ? cursor + newCursorPosition - 1 : cursor + newCursorPosition - text.length()
        val r = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - composingText.text.length
        }

        // Keeps the result within 0 and buffer.a.a(), so an offset that is too large or negative
        // cannot land outside that range.
        val newPosition = r.coerceIn(0, buffer.a.a())

        buffer.f(newPosition, newPosition)
    }

    /**
     * Two commands are equal when both the text and newCursorPosition match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        if (composingText.text != other.composingText.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal commands always hash alike.
        return composingText.text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${composingText.text}', newCursorPosition=$newCursorPosition)"
    }
}
