/*
 * Commits text into an editing buffer, replacing the composing region if there is one and the
 * selection otherwise. It then collapses the selection to a cursor placed relative to the inserted
 * text. Equality and hashing look only at the plain text and the cursor offset.
 */
package unnamed

class CommitTextCommand(
    val annotatedText: AnnotatedText,
    val newCursorPosition: Int,
) : EventHandler2 {

    /**
     * Convenience form that builds the AnnotatedText from plain text.
     */
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(6, text, null), newCursorPosition)

    override fun onEvent(vb: EditingBuffer) {
        val composingStart = vb.composingStart
        var cursor = -1
        val annotatedText = this.annotatedText
        // A composingStart of -1 means no composition is active, so the selection is replaced
        // instead.
        if (composingStart != -1) {
            vb.replace(composingStart, vb.composingEnd, annotatedText.text)
        } else {
            vb.replace(vb.selectionStart, vb.selectionEnd, annotatedText.text)
        }
        val selectionStart = vb.selectionStart
        val selectionEnd = vb.selectionEnd
        // cursor stays -1 when the selection is still a range after the replace, and the clamp
        // below then pulls the result up to at least 0.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd
        }
        val position = this.newCursorPosition
        // Positive offsets count from the end of the inserted text, others from its start. With
        // the cursor at 5 after inserting "abc", offset 1 gives 5, 2 gives 6 and 0 gives 2. The
        // result is clamped to the buffer.
        val adjustedCursor = (if (position > 0) cursor + position - 1 else cursor + position - annotatedText.text.length)
            .coerceIn(0, vb.buffer.length)
        vb.setSelection(adjustedCursor, adjustedCursor)
    }

    /**
     * Only the text is compared, so commands that differ just in annotations are equal; hashCode
     * uses the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommitTextCommand) {
            return false
        }
        if (this.annotatedText.text != other.annotatedText.text) {
            return false
        }
        return this.newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return this.annotatedText.text.hashCode() * 31 + this.newCursorPosition
    }

    override fun toString(): String {
        return StringBuilderFormatter.appendAndClose(StringBuilder("CommitTextCommand(text='").append(this.annotatedText.text).append("', newCursorPosition="), this.newCursorPosition, ')')
    }
}
