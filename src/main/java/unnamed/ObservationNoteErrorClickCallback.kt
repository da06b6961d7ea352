package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/**
 * A note whose sending failed, tapped on its failed mark in the notes tab: the note sync sends it again (its
 * attachment first when it has one, ObservationNoteSyncManager.syncNote). Written from its caller
 * (ObservationNotesAdapter).
 */
class ObservationNoteErrorClickCallback(private val fragment: ObservationNoteListFragment) : (ObservationNote) -> Unit {
    override fun invoke(note: ObservationNote) {
        fragment.viewModel.commandFactory.createNoteCommand()
            .syncNote(note, fragment.getString(R.string.uploading)) { _, _ -> }
    }
}
