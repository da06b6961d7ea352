/*
 * When kind is 0, the callback returns owner as DrawableResult2 and ignores its argument. Any
 * other kind shows the String argument in a snackbar on the note fragment's item view.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment

class NoteCallbackLambda(
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            return owner as DrawableResult2
        }
        val description = p1 as String
        val binding = (owner as ObservationNoteDetailFragment).binding
        showSnackbar(binding.itemView, description)
        return Unit
    }
}
