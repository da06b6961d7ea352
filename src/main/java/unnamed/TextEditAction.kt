/*
 * Inserts annotated text into the edited value when enabled and returns whether it acted. With an
 * input session, the text goes through the editor's command processor as a keyboard filter plus a
 * commit command, and the result is sent to both the session and onValueChange. Without a session,
 * the current selection is replaced directly.
 */
package unnamed

class TextEditAction(val enabled: Boolean, val editor: ActionContext, val editOps: ValueSetter, val value: ResultRecord) :
    (AnnotatedText) -> Boolean {

    override operator fun invoke(insertedText: AnnotatedText): Boolean {
        return if (enabled) {
            editor.inputSession?.let {
                val commands = listOf(KeyboardFilter(), CommitTextCommand(insertedText, 1))
                val newValue = editor.commandProcessor.process(commands)
                it.dispatchChange(null, newValue)
                editor.onValueChange(newValue)
            } ?: run {
                // Without an input session, replace the selection directly and put the cursor after the inserted text
                val start = value.selection.start
                val newText = value.text.replaceRange(start, value.selection.end, insertedText).toString()
                // For example, selection 2..5 with inserted "ab" gives a cursor at 4, as a
                // collapsed range.
                val cursor = start + insertedText.text.length
                editor.onValueChange(ResultRecord(newText, CharacterRange(cursor, cursor)))
            }
            true
        } else false
    }
}
