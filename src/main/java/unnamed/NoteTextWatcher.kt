/*
 * On each text change, the post button is enabled only when the text has a non-whitespace
 * character, and the current length goes to setSelectedPosition. For example, "  " disables the
 * button and passes 2, and null passes 0. The other callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

class NoteTextWatcher(private val fragment: AddObservationNoteFragment) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment) {
            binding.buttonPostNote.isEnabled = !text.isNullOrBlank()
            binding.setSelectedPosition(text?.length ?: 0)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
