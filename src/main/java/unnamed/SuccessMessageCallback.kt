package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

/**
 * Add note (O18): the note is stored (and sent, or waiting for the network): the notes tab hears "noteAddKey" (it
 * scrolls to the new note) and the screen closes through the view model's close event (NoteEventHandler). Written
 * from its callers (AddObservationNoteFragment, ObservationNoteSaver).
 */
class SuccessMessageCallback(private val fragment: AddObservationNoteFragment) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).post {
            fragment.activity?.supportFragmentManager?.setFragmentResult("noteAddKey", Bundle())
            fragment.viewModel.errorEvent.value = Pair("close_event_add_note", "")
        }
    }
}
