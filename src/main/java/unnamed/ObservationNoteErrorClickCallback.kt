package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/**
 * A note whose sending failed, tapped on its failed mark in the notes tab: the view model sends it again
 * (DeferredActionRunner's retry, ObservationNoteListViewModel.retryUpload). Written from its caller (ObservationNotesAdapter).
 */
class ObservationNoteErrorClickCallback(private val fragment: ObservationNoteListFragment) : (ObservationNote) -> Unit {
    override fun invoke(note: ObservationNote) {
        DeferredActionRunner(1, fragment, note)()
    }
}
